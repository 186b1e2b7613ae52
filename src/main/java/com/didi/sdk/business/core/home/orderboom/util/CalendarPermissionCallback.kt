/*
 * Handles the outcome of a calendar permission request. The notice is added through the API
 * whether permission is granted or denied. Only on denial is a calendar notice item also looked up
 * for the info and passed to CalendarFlowUtil.
 */
package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.util.CalendarFlowUtil
import com.didi.sdk.business.core.home.util.CalendarNoticeUtil

/**
 * 日历权限请求回调
 */
internal class CalendarPermissionCallback(
    private val info: CalendarNoticeInfo?,
    private val callback: HomeApi.ResultCallback?
) : PermissionServiceProvider.RequestCallback {

    /**
     * 权限被拒绝，通过API添加提醒，并处理对应的日历通知项
     */
    override fun onPermissionDenied(permission: PermissionServiceProvider.Permission?) {
        BoomNoticeManager.callApiAddOrderBoomNotice(info, callback)
        // The flow step runs only when getNoticeItem returns a non-null item, and it starts after
        // the API add has been called.
        CalendarNoticeUtil.getNoticeItem(info)?.also {
            CalendarFlowUtil.process(it)
        }
    }

    /**
     * 授权成功，通过API添加提醒
     */
    override fun onPermissionGranted(permission: PermissionServiceProvider.Permission?) {
        BoomNoticeManager.callApiAddOrderBoomNotice(info, callback)
    }
}
