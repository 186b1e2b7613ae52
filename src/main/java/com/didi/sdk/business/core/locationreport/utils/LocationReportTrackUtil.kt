/*
 * Counts location-report failures and emits a tracking event once every N failures, where N comes
 * from the remote toggle "kfdriver_mixing_err_report". The companion object registers itself as
 * that toggle's change listener during initialization and recomputes N both then and on each later
 * change. trackLocReportErr increments a shared counter; when the counter reaches N it logs,
 * tracks "tech_loc_report_fail" with the error type, and restarts from zero. A limit of zero or
 * less turns counting off.
 */
package com.didi.sdk.business.core.locationreport.utils

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ToggleServiceManager
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.TrackManager
import com.didichuxing.apollo.sdk.IToggle

class LocationReportTrackUtil {

    companion object : ToggleServiceProvider.OnToggleChangedListener {

        /**
         * 上报失败的错误类型
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class LocReportErrType

        /**
         * 当前未连接Push时的错误
         */
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 1

        /**
         * 坐标列表为空
         */
        const val ERR_TYPE_LOC_EMPTY = 2

        /**
         * 上报错误
         */
        const val ERR_TYPE_REPORT_EXCEPTION = 3

        /**
         * 当前连接上PUSH时的错误
         */
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 4

        /**
         * Failures counted since the last emitted event or the last resetLocReportErrCount call.
         */
        private var locUploadErrCount = 0
        /**
         * Threshold N for emitting an event; 0 means monitoring is disabled.
         */
        private var locUploadErrCountLimit = 0

        init {
            val toggle = ToggleServiceManager.getInstance()
                .getToggle("kfdriver_mixing_err_report", false, this)
            refreshLocReportErrCountLimit(toggle)
        }

        private const val TAG = "HhLocationReportTrackUtil -> "

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            if (toggle.allow()) {
                // If the toggle allows but has no experiment, the limit falls back to 0, so
                // monitoring stays off.
                locUploadErrCountLimit =
                    toggle.experiment?.getParam("loc_report_err_count_down", 0) ?: 0
            } else {
                locUploadErrCountLimit = 0
            }
            if (locUploadErrCountLimit > 0) {
                BusinessLogger.getInstance()
                    .info(TAG + "坐标流上传异常监控已开启，每出错${locUploadErrCountLimit}次上报一次埋点")
            } else {
                BusinessLogger.getInstance().info(TAG + "坐标流上传异常监控已禁用")
            }
        }

        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // While disabled, failures are not counted, so enabling later starts from the existing
            // count.
            if (locUploadErrCountLimit <= 0) return
            ++locUploadErrCount
            // With a limit of 3, the first two failures only count, the third emits one event and
            // resets, so the event fires every third failure and carries the type of the failure
            // that triggered it.
            if (locUploadErrCount >= locUploadErrCountLimit) {
                BusinessLogger.getInstance()
                    .info(TAG + "坐标流上报异常（已连续失败${locUploadErrCount}次）")
                TrackManager.getInstance()
                    .track("tech_loc_report_fail", mapOf("err_type" to errType))
                locUploadErrCount = 0
            }
        }
    }
}
