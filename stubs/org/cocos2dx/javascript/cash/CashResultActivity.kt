// Stand-in for the game's withdrawal result page (not part of this program): shows the JSON it
// was started with.
package org.cocos2dx.javascript.cash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class CashResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setPadding(32, 32, 32, 32)
            text = intent.getStringExtra(EXTRA_JSON)
        })
    }

    companion object {
        const val EXTRA_JSON = "json"

        @JvmStatic
        fun start(activity: Activity, json: String) {
            activity.startActivity(Intent(activity as Context, CashResultActivity::class.java).putExtra(EXTRA_JSON, json))
        }
    }
}
