package com.didi.sdk.business.core.home.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.TrackManager

/**
 * The system calendar as the boom notice writes it: the calendar account to write to, the events and reminders
 * tables, and the log and result report of a write (0 written, 1 no account, 2 event not written, 3 reminder not
 * written, 4 failed).
 */
object CalendarUtil {

    private const val TAG = "CalendarUtil"
    private const val HH_CALENDAR_NAME = "hh_order_boom"

    /** One calendar event: start and end in ms, and a reminder the given minutes before. */
    class CalendarEvent(
        val title: String?,
        val description: String?,
        val dtstart: Long,
        val dtend: Long,
        val reminderMinutes: Int
    )

    fun getEventsUri(): Uri = CalendarContract.Events.CONTENT_URI

    fun getRemindersUri(): Uri = CalendarContract.Reminders.CONTENT_URI

    /** The first calendar of the device; with none, a local one is added. -1 when neither works. */
    fun getCalendarAccountId(context: Context): Long {
        // The query may return null or no rows; then a local calendar is created.
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // The first calendar the query returns is used, whatever its account.
                return cursor.getLong(0)
            }
        }
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, HH_CALENDAR_NAME)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, HH_CALENDAR_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, HH_CALENDAR_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, HH_CALENDAR_NAME)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        }
        // The provider lets only a sync adapter create a calendar, so the insert goes as one for
        // the local account it names; name and type must match the values.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, HH_CALENDAR_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // -1 when the insert fails or the new row's id is not a number.
        val added = context.contentResolver.insert(uri, values) ?: return -1
        return added.lastPathSegment?.toLongOrNull() ?: -1
    }

    fun log(msg: String) {
        BusinessLogger.getInstance().info(TAG, msg)
    }

    fun report(result: Int) {
        // result is one of the codes of this object: 0 written, 1 no account, 2 event not written,
        // 3 reminder not written, 4 failed.
        TrackManager.getInstance().trackEvent("hh_home_calendar_add_result", mapOf("result" to result))
    }
}
