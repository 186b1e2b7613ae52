package com.didi.sdk.business.core.home.orderboom.util

import android.Manifest
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.util.CalendarFlowUtil
import com.didi.sdk.business.core.home.util.CalendarNoticeUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The order boom notice: asked for with the calendar permission's state, it is added through the API
 * (dOrderBoomNotice) and the result is toasted; once added, with the permission granted, its event is written to
 * the calendar.
 */
internal object BoomNoticeManager {

    private val scope = MainScope()

    /**
     * This only checks the permission and never prompts; the callback is told granted or denied at
     * once.
     */
    fun fetchCalendarNotice(info: CalendarNoticeInfo?, callback: HomeApi.ResultCallback?) {
        val permissionCallback = CalendarPermissionCallback(info, AddNoticeResultCallback(callback))
        val permission = PermissionServiceProvider.Permission(Manifest.permission.WRITE_CALENDAR)
        if (CalendarFlowUtil.hasCalendarPermission(ContextProviderService.getInstance().appContext)) {
            permissionCallback.onPermissionGranted(permission)
        } else {
            permissionCallback.onPermissionDenied(permission)
        }
    }

    fun callApiAddOrderBoomNotice(info: CalendarNoticeInfo?, callback: HomeApi.ResultCallback?) {
        scope.launch {
            AddOrderBoomNoticeLambda(info, HomeApi.ResultCallback { success ->
                callback?.onResult(success)
                // The caller hears the result first; the event is written only on a true success,
                // and only while the permission is still held.
                if (success == true && CalendarFlowUtil.hasCalendarPermission(ContextProviderService.getInstance().appContext)) {
                    // No event is written when the info is null or has no start time.
                    CalendarNoticeUtil.getNoticeItem(info)?.also { CalendarFlowUtil.process(it) }
                }
            }).invoke()
        }
    }
}
