// Stand-in for the ad SDK's logger (not part of this program).
package com.ixtavio.cmn.an.log

import android.util.Log

object LogTool {
    @JvmStatic
    fun logException(tag: String, msg: String, e: Throwable) {
        Log.e(tag, msg, e)
    }
}
