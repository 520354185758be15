// Replacement for the calendar library's layout (the library is not served): holds the calendar
// above the content; "expanded" is the calendar showing its month rather than its year view.
package com.haibin.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Here expand() only leaves the year view, while the library's layout expands a week row into the
 * full month.
 */
class CalendarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private fun calendar(): CalendarView? =
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<CalendarView>().firstOrNull()

    /** Whether the month view shows. */
    fun isExpand(): Boolean = calendar()?.monthShown == true

    /** Shows the month view. */
    fun expand() {
        calendar()?.showMonth()
    }
}
