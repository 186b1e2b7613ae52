package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * The drunk-passenger report requests.
 */
object DrunkReportApi {

    /** Sends the driver's answer to the report question of the order. */
    @JvmStatic
    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        // A POST to dDrunkReport carrying the order, the question and the driver's answer type.
        val request = NetRequest.Builder()
            .setPath("dDrunkReport")
            .setMethod(NetRequestType.POST)
            .addParam("order_id", orderId)
            .addParam("question_id", questionId)
            .addParam("answer_type", answerType)
            .build()
        // The outcome reaches the callback as a DrunkReportResult.
        NetService.getInstance().request(request, callback)
    }

    /** Asks whether the order has a report question for the driver. */
    @JvmStatic
    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        // No method is set here, so the builder's default applies. report, by contrast, posts.
        val request = NetRequest.Builder()
            .setPath("dDrunkReportInfo")
            .addParam("order_id", orderId)
            .build()
        // The callback gets a DrunkReportInfo whose data is null when there is no question.
        NetService.getInstance().request(request, callback)
    }
}
