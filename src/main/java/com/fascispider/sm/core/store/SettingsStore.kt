package com.fascispider.sm.core.store

import androidx.core.app.NotificationManagerCompat
import com.android.base.application.BaseApplication
import com.fascispider.sm.sys.mmkv.MMKVData

/** The app's settings: the game's icon switch, and the day of the last notification check. */
object SettingsStore : MMKVData("SettingsStore") {
    /** Whether the system lets the app notify. */
    fun isNotificationOpen(): Boolean =
        NotificationManagerCompat.from(BaseApplication.getInstance()).areNotificationsEnabled()

    fun getNotifyCheckDay(): Int = prefs.getInt("notifyCheckDay", -1)

    fun setNotifyCheckDay(day: Int) = prefs.edit().putInt("notifyCheckDay", day).apply()

    fun setShowIcon(show: Boolean) = prefs.edit().putBoolean("showIcon", show).apply()
}
