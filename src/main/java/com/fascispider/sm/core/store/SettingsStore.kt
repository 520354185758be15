package com.fascispider.sm.core.store

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.android.base.application.BaseApplication

/** The app's settings: the game's icon switch, and the day of the last notification check. */
object SettingsStore {
    private val app get() = BaseApplication.getInstance()
    private val prefs get() = app.getSharedPreferences("SettingsStore", Context.MODE_PRIVATE)

    /** Whether the system lets the app notify. */
    fun isNotificationOpen(): Boolean = NotificationManagerCompat.from(app).areNotificationsEnabled()

    fun getNotifyCheckDay(): Int = prefs.getInt("notifyCheckDay", -1)

    fun setNotifyCheckDay(day: Int) = prefs.edit().putInt("notifyCheckDay", day).apply()

    fun setShowIcon(show: Boolean) = prefs.edit().putBoolean("showIcon", show).apply()
}
