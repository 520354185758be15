/*
 * Shows the activity_plan_a layout on creation and adds no other behaviour to the activity.
 */
package com.dorlaria.check

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PlanAActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plan_a)
    }
}
