// Replacement for the base library's X5 web-view helper (the library is not served).
package com.android.base.x5

import android.content.Context
import com.tencent.smtt.sdk.QbSdk

object X5Core {
    /** Clears the web views' cache, and their cookies too when clearCookie is set. */
    @JvmStatic
    fun clearCache(context: Context, clearCookie: Boolean) {
        QbSdk.clearAllWebViewCache(context, clearCookie)
    }
}
