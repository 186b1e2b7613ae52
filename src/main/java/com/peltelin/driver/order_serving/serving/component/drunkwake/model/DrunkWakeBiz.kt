/*
 * Requests drunk-wake information for one order by posting its id to the dDrunkReminder path, and
 * hands the outcome to the caller's callback.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetExecutor
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.ThreadUtils

class DrunkWakeBiz {
    companion object {
        fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>) {
            ThreadUtils.execute {
                // The base URL is read from RequestEnvService on each call, so any environment
                // change applies from the next request on.
                val netRequest = NetRequest.RequestBuilder()
                        .setBaseUrl(RequestEnvService.getInstance().getBaseUrl())
                        .setPath("dDrunkReminder")
                        .setMethod(NetRequestType.POST)
                        .addParam("order_id", orderId)
                        .build()
                NetExecutor.getInstance().execute(netRequest, callback)
            }
        }
    }
}
