// Replacement for the base library's log helper (the library is not served).
package com.android.base.util

import android.util.Log

object LogUtils {
    private const val TAG = "LogUtils"

    @JvmStatic
    fun d(msg: String) = debug(TAG, msg)

    @JvmStatic
    fun log(msg: String) = info(TAG, msg)

    @JvmStatic
    fun info(msg: String) = info(TAG, msg)

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
