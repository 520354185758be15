// Stand-in for the game engine's helper (the engine is not part of this program): vibrates
// through the framework's vibrator.
package org.cocos2dx.lib

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.android.base.application.BaseApplication

object Cocos2dxHelper {
    /** Vibrates for duration seconds at amplitude 1-255 (0: the device's default). */
    @JvmStatic
    fun vibrate(duration: Float, amplitude: Int) {
        val vibrator = BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val millis = (duration * 1000).toLong()
        if (Build.VERSION.SDK_INT >= 26) {
            val strength = if (amplitude in 1..255) amplitude else VibrationEffect.DEFAULT_AMPLITUDE
            vibrator.vibrate(VibrationEffect.createOneShot(millis, strength))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(millis)
        }
    }
}
