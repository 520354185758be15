// Replacement for the calendar library's month view (the library is not served): the framework's
// date picker, a year list (the year view) and a line naming the marked days of the shown month.
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import java.util.GregorianCalendar

/**
 * Draws no month grid of its own, unlike the library's view: the framework's date picker chooses
 * days, a plain list of years stands in for the year view, and marks show only as text below.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val picker = android.widget.CalendarView(context)
    private val yearList = ListView(context)
    private val marksText = TextView(context)
    private var schemes: Map<String, Calendar> = emptyMap()
    private var selectListener: OnCalendarSelectListener? = null
    private var yearListener: OnYearChangeListener? = null
    private var minYear = 1971
    private var maxYear = 2099
    private var shown = dayOf(java.util.Calendar.getInstance().timeInMillis)

    val curYear: Int get() = today().year
    val curMonth: Int get() = today().month
    val curDay: Int get() = today().day

    init {
        orientation = VERTICAL
        addView(picker, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(yearList, LayoutParams(LayoutParams.MATCH_PARENT, (240 * resources.displayMetrics.density).toInt()))
        addView(marksText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        yearList.visibility = View.GONE
        marksText.setPadding(24, 8, 24, 8)
        picker.setOnDateChangeListener { _, year, month, day -> select(year, month + 1, day, true) }
        yearList.setOnItemClickListener { _, _, position, _ ->
            val year = minYear + position
            showMonth()
            yearListener?.onYearChange(year)
            val days = GregorianCalendar(year, shown.month - 1, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
            select(year, shown.month, minOf(shown.day, days), true)
        }
    }

    /** Sets the selectable range, both ends included. */
    fun setRange(minYear: Int, minMonth: Int, minDay: Int, maxYear: Int, maxMonth: Int, maxDay: Int) {
        this.minYear = minYear
        this.maxYear = maxYear
        picker.minDate = GregorianCalendar(minYear, minMonth - 1, minDay).timeInMillis
        picker.maxDate = GregorianCalendar(maxYear, maxMonth - 1, maxDay).timeInMillis
        yearList.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, (minYear..maxYear).map { "${it}年" })
    }

    /** Selects today. */
    fun scrollToCurrent() {
        val today = today()
        select(today.year, today.month, today.day, false)
    }

    /** Shows the year view, with the given year at its top. */
    fun showYearSelectLayout(year: Int) {
        picker.visibility = View.GONE
        yearList.visibility = View.VISIBLE
        yearList.setSelection(year - minYear)
    }

    internal val monthShown: Boolean get() = picker.visibility == View.VISIBLE

    internal fun showMonth() {
        yearList.visibility = View.GONE
        picker.visibility = View.VISIBLE
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        selectListener = listener
    }

    fun setOnYearChangeListener(listener: OnYearChangeListener?) {
        yearListener = listener
    }

    /** Marks the days of the map's values; the keys are their Calendar.toString(). */
    fun setSchemeDate(schemes: Map<String, Calendar>) {
        this.schemes = schemes
        showMarks()
    }

    private fun select(year: Int, month: Int, day: Int, isClick: Boolean) {
        shown = Calendar().apply { this.year = year; this.month = month; this.day = day }
        picker.date = GregorianCalendar(year, month - 1, day).timeInMillis
        showMarks()
        selectListener?.onCalendarSelect(shown, isClick)
    }

    private fun showMarks() {
        marksText.text = schemes.values
            .filter { it.year == shown.year && it.month == shown.month }
            .sortedBy { it.day }
            .joinToString("  ") { "${it.day}日 ${it.scheme}" }
    }

    private fun today() = dayOf(System.currentTimeMillis())

    private fun dayOf(millis: Long): Calendar {
        val c = java.util.Calendar.getInstance().apply { timeInMillis = millis }
        return Calendar().apply {
            year = c.get(java.util.Calendar.YEAR)
            month = c.get(java.util.Calendar.MONTH) + 1
            day = c.get(java.util.Calendar.DAY_OF_MONTH)
        }
    }

    interface OnCalendarSelectListener {
        /**
         * Never called here, because the picker's minDate and maxDate keep every choice in range;
         * the library calls it when a day outside the range is clicked.
         */
        fun onCalendarOutOfRange(calendar: Calendar?)
        fun onCalendarSelect(calendar: Calendar?, isClick: Boolean)
    }

    interface OnYearChangeListener {
        fun onYearChange(year: Int)
    }
}
