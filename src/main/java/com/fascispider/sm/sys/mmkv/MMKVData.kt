/*
 * Subclasses declare Boolean properties through bool, and each read or write goes straight to the
 * SharedPreferences file named by name, so no value is cached in this object.
 */
package com.fascispider.sm.sys.mmkv

import android.content.Context
import android.content.SharedPreferences
import com.android.base.application.BaseApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A named store of values, kept in SharedPreferences (MMKV's native library does not load here). */
open class MMKVData(private val name: String) {

    /**
     * Fetched from the application on every access instead of being held, so no Context is stored
     * here.
     */
    protected val prefs: SharedPreferences
        get() = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE)

    protected fun bool(key: String, default: Boolean) = object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>) = prefs.getBoolean(key, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            prefs.edit().putBoolean(key, value).apply()
        }
    }
}
