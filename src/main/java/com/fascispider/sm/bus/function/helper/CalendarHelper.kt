package com.fascispider.sm.bus.function.helper

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import com.android.base.application.BaseApplication
import java.util.TimeZone

/** The app's reminders in the device calendar, by their event id; needs both calendar permissions. */
object CalendarHelper {
    private val resolver get() = BaseApplication.getInstance().contentResolver

    fun hasEvent(id: Long): Boolean =
        resolver.query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), null, null, null, null)
            ?.use { it.count > 0 } ?: false

    fun deleteEvent(id: Long) {
        resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), null, null)
    }

    /** Adds a 30-minute event with an alarm at its start to the first calendar; false when there is none. */
    fun addEvent(id: Long, title: String, startMillis: Long): Boolean {
        val calendarId = resolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return false
        val event = ContentValues().apply {
            put(CalendarContract.Events._ID, id)
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, startMillis)
            put(CalendarContract.Events.DTEND, startMillis + 30 * 60 * 1000)
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        resolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, id)
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
        return true
    }
}
