package com.fascispider.sm.core.store

import com.fascispider.sm.sys.mmkv.MMKVData

/** The user's city (URL-encoded), once the server has told it. */
object CityCache : MMKVData("CityCache") {

    fun getCity(): String = prefs.getString("city", "") ?: ""

    fun setCity(city: String) = prefs.edit().putString("city", city).apply()
}
