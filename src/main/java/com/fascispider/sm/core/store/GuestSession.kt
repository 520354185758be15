package com.fascispider.sm.core.store

import android.content.Context
import com.android.base.application.BaseApplication

/** The guest user of this device: their id (0 until made) and whether they are new. */
object GuestSession {
    private val prefs get() = BaseApplication.getInstance().getSharedPreferences("GuestSession", Context.MODE_PRIVATE)

    fun getGuestId(): Int = prefs.getInt("guestId", 0)

    fun setGuestId(id: Int) = prefs.edit().putInt("guestId", id).apply()

    fun isNewUser(): Boolean = prefs.getBoolean("newUser", true)

    fun setNewUser(newUser: Boolean) = prefs.edit().putBoolean("newUser", newUser).apply()
}
