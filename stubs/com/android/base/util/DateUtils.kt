// Replacement for the base library's date helper (the library is not served).
package com.android.base.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /** A time in milliseconds as "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun formatTime(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(millis))

    /** The seconds left, rounded up, as "16s". */
    @JvmStatic
    fun formatCountdown(millisLeft: Long): String = "${(millisLeft + 999) / 1000}s"

    @JvmStatic
    fun now(): Day = Day(Calendar.getInstance())

    class Day(private val calendar: Calendar) {
        fun dayOfYear(): Int = calendar.get(Calendar.DAY_OF_YEAR)
    }
}
