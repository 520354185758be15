// Replacement for the base library's Gson helper (the library is not served).
package com.android.base.util

import com.google.gson.Gson

object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson

    @JvmStatic
    fun <T> fromJson(json: String, type: Class<T>): T? = gson.fromJson(json, type)
}
