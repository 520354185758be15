/*
 * Launches the app as a start command would, prints the texts on screen and tries to write a
 * screenshot, without failing on a slow image or unavailable graphics.
 */
package com.dorlaria.check

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import com.fascispider.sm.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not one of the tests): launches PlanAActivity in its host,
 * prints the texts the screen shows and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = AppRun.launch()
        // runCatching swallows settle's give-up error, so output follows whether or not the header
        // image loaded.
        runCatching { AppRun.settle { activity.findViewById<ImageView>(R.id.iv_head).drawable != null } }
        val root = activity.window.decorView
        println("The screen shows:")
        AppRun.texts(root).forEach { println("  $it") }
        try {
            // NATIVE graphics mode lets draw produce real pixels. Any failure here is printed
            // instead of thrown.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory of the test run.
            val file = File("target/start-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("No screenshot: $e")
        }
    }
}
