// Replacement for the base library's toast helper (the library is not served).
package com.android.base.util

import android.view.View
import android.widget.Toast
import com.android.base.application.BaseApplication

object ToastUtils {

    @JvmStatic
    fun show(text: String) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show()
    }

    /** A server's message, shown like any other text. */
    @JvmStatic
    fun showMessage(text: String) = show(text)

    /** A "please wait" text, shown for longer. */
    @JvmStatic
    fun showWaiting(text: String) {
        Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showText(text: String) = show(text)

    @JvmStatic
    fun showView(view: View) {
        val toast = Toast(BaseApplication.getInstance())
        @Suppress("DEPRECATION")
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
