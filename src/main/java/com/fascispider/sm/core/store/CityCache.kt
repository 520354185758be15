package com.fascispider.sm.core.store

import android.content.Context
import com.android.base.application.BaseApplication

/** The user's city (URL-encoded), once the server has told it. */
object CityCache {
    private val prefs get() = BaseApplication.getInstance().getSharedPreferences("CityCache", Context.MODE_PRIVATE)

    fun getCity(): String = prefs.getString("city", "") ?: ""

    fun setCity(city: String) = prefs.edit().putString("city", city).apply()
}
