// Replacement for the calendar library's day (the library is not served): a date (month 1-12)
// with its lunar name and the mark ("scheme") shown on it.
package com.haibin.calendarview

import android.icu.util.ChineseCalendar
import java.util.GregorianCalendar

/**
 * Works out lunar itself from Android's ChineseCalendar on each read; the library's Calendar only
 * holds a lunar that its view fills in while laying out a month.
 */
class Calendar {
    var year = 0
    var month = 0
    var day = 0
    var schemeColor = 0
    var scheme: String? = null
    val schemes = mutableListOf<Scheme>()

    /** The Chinese lunar month and day, e.g. 冬月十五. */
    val lunar: String
        get() {
            val chinese = ChineseCalendar()
            chinese.timeInMillis = GregorianCalendar(year, month - 1, day).timeInMillis
            val leap = if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
            val lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH)
            val dayName = when (lunarDay) {
                10 -> "初十"
                20 -> "二十"
                30 -> "三十"
                else -> "${"初十廿三"[(lunarDay - 1) / 10]}${DIGITS[(lunarDay - 1) % 10]}"
            }
            return leap + MONTHS[chinese.get(ChineseCalendar.MONTH)] + "月" + dayName
        }

    fun addScheme(scheme: Scheme) {
        schemes.add(scheme)
    }

    fun addScheme(color: Int, text: String) {
        schemes.add(Scheme(color, text))
    }

    /** The day's key in a scheme map, e.g. 20261215. */
    override fun toString(): String = String.format("%04d%02d%02d", year, month, day)

    class Scheme(var color: Int = 0, var text: String = "")

    private companion object {
        const val MONTHS = "正二三四五六七八九十冬腊"
        const val DIGITS = "一二三四五六七八九十"
    }
}
