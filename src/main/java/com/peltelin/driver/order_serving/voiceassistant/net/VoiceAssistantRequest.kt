/*
 * Posts a driver's voice intention, its scene and order to the assistant interact path, adding the
 * device's current latitude and longitude, and delivers the VoiceAssistantInteractResponse to the
 * given callback.
 */
package com.peltelin.driver.order_serving.voiceassistant.net

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.NetClient
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.voiceassistant.model.VoiceAssistantInteractResponse

class VoiceAssistantRequest {
    fun postVoiceAssistant(
        intention: String?, intentionScene: Int?, sceneId: Int?, processId: String?, orderId: String?,
        callback: NetRequestCallback<VoiceAssistantInteractResponse>?
    ): Any? {
        // The host comes from the request environment, and the location is read once, when the
        // request is built. The callback is asked to run on ThreadType.MAIN.
        val request = NetRequest.Builder()
            .setHost(RequestEnvService.getInstance().host)
            .setPath("dVoiceAssistant/interact")
            .setMethod(NetRequestType.POST)
            .setThreadType(ThreadType.MAIN)
            .addParam("intention", intention)
            .addParam("intention_scene", intentionScene)
            .addParam("scene_id", sceneId)
            .addParam("process_id", processId)
            .addParam("oid", orderId)
            .addParam("lat", LocationService.getInstance().latitude)
            .addParam("lng", LocationService.getInstance().longitude)
            .build()
        // Passes on whatever NetClient.execute returns, untyped, to the caller.
        return NetClient.getInstance().execute(request, callback)
    }
}
