/*
 * Writes one calendar event, with an alert reminder for it, into the device calendar through the
 * content resolver. The invoke extension runs the steps in order: it finds the calendar account
 * id, inserts the event row, then inserts a reminder keyed by the new event's id. Each outcome
 * goes to CalendarUtil.report as a code: 0 event added, 1 no account, 2 event insert failed, 3
 * reminder insert failed, 4 exception.
 */
package com.didi.sdk.business.core.home.util

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import android.util.Log
import com.didi.sdk.business.api.ContextProviderService
import kotlinx.coroutines.CoroutineScope
import java.util.TimeZone

class WriteCalendarCoroutine(private val event: CalendarUtil.CalendarEvent) {

    /**
     * Returns nothing, so callers learn the result only through the report codes and log lines.
     */
    suspend fun CoroutineScope.invoke() {
        var context = ContextProviderService.getInstance()
                .appContext

        var eventValues: ContentValues
        var newEvent: Uri?
        try {
            //获取日历账号ID
            var calId = CalendarUtil.getCalendarAccountId(context)
            // A negative account id stops here, before any row is written.
            if (calId < 0) {
                CalendarUtil.log("get calendar account fail")
                CalendarUtil.report(1)
                return
            }

            //添加日历事件
            eventValues = ContentValues()
            eventValues.put(CalendarContract.Events.TITLE, event.title)
            eventValues.put(CalendarContract.Events.DESCRIPTION, event.description)
            eventValues.put(CalendarContract.Events.DTSTART, event.dtstart)
            eventValues.put(CalendarContract.Events.DTEND, event.dtend)

            // The event's zone is the device default at the time of writing.
            eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            eventValues.put(CalendarContract.Events.CALENDAR_ID, calId)
            eventValues.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED)
            eventValues.put(CalendarContract.Events.HAS_EXTENDED_PROPERTIES, true)

            // 这里把新增事件的 Uri 返回回来
            newEvent = context.contentResolver.insert(
                CalendarUtil.getEventsUri(), eventValues
            )

            // Success needs both a returned Uri and a positive row id parsed from it. report(0) is
            // sent before the reminder step, so a later reminder failure adds code 3 after 0
            // rather than replacing it.
            if (newEvent != null && ContentUris.parseId(newEvent) > 0L) {
                CalendarUtil.report(0)
                // 添加日历提醒
                val values = ContentValues()
                values.put(CalendarContract.Reminders.MINUTES, event.reminderMinutes)
                values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent))
                //提醒方式
                values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)

                val reminderUri = context.contentResolver.insert(
                    CalendarUtil.getRemindersUri(),
                    values
                )

                // The event row stays in place when the reminder insert fails.
                if (reminderUri == null) {
                    CalendarUtil.log("addCalendarReminder fail")
                    CalendarUtil.report(3)
                }

            } else { // 添加日历事件失败直接返回
                CalendarUtil.report(2)
                CalendarUtil.log("addCalendarEvent fail")
                // This is reached with a non-null Uri only when its parsed id is zero or less.
                newEvent?.let {
                    CalendarUtil.log("newEvent id is ${ContentUris.parseId(it)}")
                }
            }
        } catch (e: Throwable) {
            // Any Throwable, including one from parseId or the insert calls, ends here with code
            // 4.
            CalendarUtil.log("addCalendar fail, reset calendar id -1 and try add hh calendar id: ${Log.getStackTraceString(e)}")
            CalendarUtil.report(4)
        }
    }

}
