package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The state detection's requests, each with the city and the common params. The detection's result does not come
 * back with its request but later, pushed.
 */
class StateDetectRequest {

    fun requestStateDetect(callback: NetRequestCallback<BaseNetResponse>) {
        // This only starts the detection; its result arrives later by push.
        NetManager.getInstance().execute(builder("dStateDetect").build(), callback)
    }

    /** The cyborg orders; throws when the request fails or the server refuses it. */
    suspend fun cyBorgOrder(): DataResponse = fetch("dCyborgOrder")

    /** The hot-map recommendations; throws when the request fails or the server refuses it. */
    suspend fun hotMapRecommend(): DataResponse = fetch("dHotMapRecommend")

    fun updateDriverFeature(updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
                            callback: NetRequestCallback<BaseNetResponse>) {
        // A null list is sent as an empty JSON array, "[]".
        val request = builder("dUpdateDriverFeature")
            .setMethod(NetRequestType.POST)
            .addParam("features", Gson().toJson(updateFeature.orEmpty()))
            .build()
        NetManager.getInstance().execute(request, callback)
    }

    /**
     * Resumes exactly once for each answer; errno 0 is the only success, and a null answer counts
     * as a failure.
     */
    private suspend fun fetch(path: String): DataResponse = suspendCancellableCoroutine { cont ->
        NetManager.getInstance().execute(builder(path).build(), object : NetRequestCallback<DataResponse> {
            override fun onReceiveResponse(id: String?, response: DataResponse?) {
                if (response != null && response.errno == 0) {
                    cont.resume(response)
                } else {
                    // The message names the path, then errno and errmsg; both read null when there
                    // is no answer.
                    cont.resumeWithException(IOException("$path: ${response?.errno} ${response?.errmsg}"))
                }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                cont.resumeWithException(IOException("$path: ${response?.errno} ${response?.errmsg}"))
            }
        })
    }

    /**
     * Every request carries the current city and the common params.
     */
    private fun builder(path: String) = NetRequest.Builder()
        .setMethod(path)
        .addParam("city_id", LocationService.getInstance().cityId)
        .addParams(RequestEnvService.getInstance().commonParams)

    /** An answer whose data is shown as the server gave it. */
    class DataResponse : BaseNetResponse() {
        var data: JsonElement? = null
    }
}
