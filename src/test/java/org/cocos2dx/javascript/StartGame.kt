/*
 * Runs under Robolectric, so the activity and the bridge work without a device. The bridge calls
 * are made after setup(), and their posted work runs only at the single looper drain, before
 * anything is printed.
 */
package org.cocos2dx.javascript

import android.os.Looper
import com.dorlaria.check.AppRun
import org.cocos2dx.javascript.bridge.JSFunction
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The README's game-side start command (not one of the tests): starts AppActivity, makes the
 * three bridge calls the game's script makes at its start, prints the scripts handed back to the
 * engine stand-in and the texts the screen then shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartGame {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        JSFunction.networkInfo()
        JSFunction.getCommentInfo()
        JSFunction.setNoNewUser()
        shadowOf(Looper.getMainLooper()).idle()
        println("The game's JS side was handed:")
        Cocos2dxJavascriptJavaBridge.scripts.forEach { println("  $it") }
        println("The screen shows:")
        // Texts come from the newest dialog's window when any dialog was shown, and otherwise from
        // the activity's own window.
        val window = ShadowDialog.getLatestDialog()?.window ?: activity.window
        AppRun.texts(window.decorView).forEach { println("  $it") }
    }
}
