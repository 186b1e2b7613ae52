package com.didi.sdk.business.core.home.api.model

/**
 * An order boom notice: the boom's date and time range that the notice is asked for, and the calendar event
 * (title, content, start and end in ms, minutes of warning before) that reminds of it.
 */
class CalendarNoticeInfo {
    var boomDate: String? = null
    var boomRange: String? = null
    var title: String? = null
    var content: String? = null
    var startTime: Long = 0L
    var endTime: Long = 0L
    /**
     * With reminderMinutes 15, the warning comes 900000 ms before startTime.
     */
    var reminderMinutes: Int = 0
}
