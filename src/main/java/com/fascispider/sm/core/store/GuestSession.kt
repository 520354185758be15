package com.fascispider.sm.core.store

import com.fascispider.sm.sys.mmkv.MMKVData

/** The guest user of this device: their id (0 until made) and whether they are new. */
object GuestSession : MMKVData("GuestSession") {

    fun getGuestId(): Int = prefs.getInt("guestId", 0)

    fun setGuestId(id: Int) = prefs.edit().putInt("guestId", id).apply()

    fun isNewUser(): Boolean = prefs.getBoolean("newUser", true)

    fun setNewUser(newUser: Boolean) = prefs.edit().putBoolean("newUser", newUser).apply()
}
