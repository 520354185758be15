package com.fascispider.sm.core.store

import android.content.Context
import com.android.base.application.BaseApplication

/** The app's configuration as the server last sent it (the server is not part of this program). */
object AppConfig {
    private val prefs get() = BaseApplication.getInstance().getSharedPreferences("AppConfig", Context.MODE_PRIVATE)

    /** The key of the players' QQ group; null until configured. */
    fun qqGroupKey(): String? = prefs.getString("qqGroupKey", null)

    fun videoFailToast(): String = prefs.getString("videoFailToast", null) ?: "视频加载失败，请稍后再试"
}
