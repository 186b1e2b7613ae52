package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo

/**
 * The calendar event of a boom notice.
 */
object CalendarNoticeUtil {

    /** Null when there is no notice or it has no start time; without a later end, the event ends as it starts. */
    fun getNoticeItem(info: CalendarNoticeInfo?): CalendarUtil.CalendarEvent? {
        if (info == null || info.startTime <= 0L) {
            return null
        }
        // With start 1000 and end 0, for example, the event runs from 1000 to 1000.
        return CalendarUtil.CalendarEvent(
            info.title,
            info.content,
            info.startTime,
            maxOf(info.startTime, info.endTime),
            info.reminderMinutes
        )
    }
}
