package com.didi.sdk.business.core.home.util

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.ContextProviderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Puts a boom notice's event into the calendar: with the calendar permissions the event and its reminder are
 * written off the main thread; without them the calendar app is opened on the event, for the user to add.
 */
object CalendarFlowUtil {

    /**
     * SupervisorJob keeps one failed write from cancelling the scope for later ones; IO keeps
     * provider work off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Both read and write are needed; with either one alone, the intent path is taken.
     */
    fun hasCalendarPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED

    fun process(event: CalendarUtil.CalendarEvent) {
        val context = ContextProviderService.getInstance().appContext
        if (hasCalendarPermission(context)) {
            scope.launch {
                with(WriteCalendarCoroutine(event)) { invoke() }
            }
            return
        }
        // The application context is not an Activity, so the intent needs FLAG_ACTIVITY_NEW_TASK.
        val intent = Intent(Intent.ACTION_INSERT, CalendarUtil.getEventsUri())
            .putExtra(CalendarContract.Events.TITLE, event.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, event.description)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.dtstart)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.dtend)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without a calendar app the notice is only logged and never added.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            CalendarUtil.log("no calendar app for the notice")
        }
    }
}
