// Replacement for the base library's clipboard helper (the library is not served).
package com.android.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.android.base.application.BaseApplication

object ClipboardUtils {
    @JvmStatic
    fun copy(text: String) {
        val manager = BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
