package com.fascispider.sm.core.store

import com.fascispider.sm.sys.mmkv.MMKVData

/** The app's configuration as the server last sent it (the server is not part of this program). */
object AppConfig : MMKVData("AppConfig") {

    /** The key of the players' QQ group; the app ships with a default until the server sends one. */
    fun qqGroupKey(): String = prefs.getString("qqGroupKey", null) ?: "lexiang_players"

    fun videoFailToast(): String = prefs.getString("videoFailToast", null) ?: "视频加载失败，请稍后再试"
}
