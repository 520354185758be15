package org.cocos2dx.javascript

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import org.cocos2dx.javascript.bridge.JSFunction
import org.cocos2dx.javascript.bridge.PluginActivity

/** The game's activity: its scripts reach the app through the JSFunction plug-in it registers. */
class AppActivity : PluginActivity() {
    private lateinit var splash: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splash = View(this).apply { setBackgroundColor(0xFF2E7D32.toInt()) }
        setContentView(FrameLayout(this).apply { addView(splash) })
        JSFunction().initPlugin(this)
    }

    override fun hideBackground() {
        splash.visibility = View.GONE
    }

    /** Leaves the game unless it is already leaving. */
    fun tryFinish() {
        if (!isFinishing) finish()
    }
}
