/*
 * Sends a drunk-passenger report or fetches report info through DrunkReportApi, and turns each
 * reply into a call on the caller's callback. A report is sent only when order, question and
 * answer ids are all non-empty; otherwise it logs and fails at once without a network call. Either
 * request succeeds only when the result is non-null, errno is 0 and data is present.
 * TripInfoPageReportCallback supplies a success handler that sends a broadcast, so trip-info
 * callers only need to handle failure.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.sendBroadcast
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

class DrunkReportHelper private constructor() {
    companion object {
        const val REPORT_LOADING_TIMEOUT = 6000L
        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        /**
         * 供 [TripInfoPageReportCallback] 使用的重载，上报成功时发送 [ACTION_TRIP_DRUNK_REPORT_SUCCEED] 广播
         * **/
        @JvmStatic
        fun report(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            // The cast is needed: without it, overload resolution picks this more specific
            // overload again, and the method would call itself forever.
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // The !! below depend on this check rejecting null values as well as empty ones.
            if (StringUtils.isEmpty(orderId)
                || StringUtils.isEmpty(questionId)
                || StringUtils.isEmpty(answerType)
            ) {
                BusinessLogger.getInstance().log("", "report cancel")
                callback.onReportFailed()
                return
            }
            DrunkReportApi.report(orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult> {
                override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                    // A reply with errno 0 but no data still fails, so onReportSucceed always gets
                    // a non-null Data.
                    if (result == null || result.errno != 0 || result.data == null) {
                        callback.onReportFailed()
                    } else {
                        callback.onReportSucceed(result.data!!)
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onReportFailed()
                }
            })
        }

        /**
         * 进入等待乘客页面时请求
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportApi.requestReportInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(id: String?, result: DrunkReportInfo?) {
                    // Same rule as the report reply: a null result, a non-zero errno or missing
                    // data all end in onGetReportInfoFailed.
                    if (result == null || result.errno != 0 || result.data == null) {
                        callback.onGetReportInfoFailed()
                    } else {
                        callback.onGetReportInfo(result.data!!)
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }
            })
        }

        /**
         * 结果展示时长（秒）
         */
        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3
    }

    interface ReportCallback {
        fun onReportSucceed(info: DrunkReportResult.Data)
        fun onReportFailed()
    }

    abstract class TripInfoPageReportCallback : ReportCallback {
        /**
         * A subclass that overrides this must call super, or the success broadcast is not sent.
         */
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

    interface RequestReportInfoCallback {
        fun onGetReportInfo(info: DrunkReportInfo.Data)
        fun onGetReportInfoFailed()
    }

}
