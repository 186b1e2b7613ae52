package com.peltelin.driver.order_serving.serving.request

import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.model.NArriveStopoverPointResponse

/**
 * Reports the driver's arrival at a stopover of the order: status 1 near it, 2 confirmed by the driver.
 */
class ArriveStopoverPointRequest {

    fun requestArrive(orderId: String, stopId: Int, status: Int, callback: NetCallback<NArriveStopoverPointResponse>) {
        // Here the order goes as oid, not order_id. status is 1 for near the stopover, 2 for
        // confirmed by the driver.
        val request = NetRequest.Builder()
            .setPath("dArriveStopoverPoint")
            .setMethod(NetRequestType.POST)
            .addParam("oid", orderId)
            .addParam("stop_id", stopId)
            .addParam("status", status)
            .build()
        // On success the callback receives the text to speak and the updated stopovers.
        NetClient.getInstance().execute(request, callback)
    }
}
