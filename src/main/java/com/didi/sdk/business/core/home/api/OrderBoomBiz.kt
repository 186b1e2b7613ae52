/*
 * Builds and sends three order-boom network requests on the IO dispatcher: a chart fetch, a
 * privilege list fetch for a given date and range, and a notice registration. Each request carries
 * the current city id from LocationService and the shared common params from RequestEnvService.
 * Results go to the caller's NetRequestCallback rather than being returned.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.OutPushSwitch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderBoomBiz {

    // 拉取特权图表
    suspend fun requestPrivilegeChart(callback: NetRequestCallback<PrivilegeChartResponse>) {
        // withContext(Dispatchers.IO) runs the request building and the execute call off the
        // caller's thread. The suspend call resumes once execute returns; response handling
        // depends on the callback, not on this return.
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .setMethod("dOrderBoom")
                .addParam("city_id", LocationService.getInstance().cityId)
                .addParams(RequestEnvService.getInstance().commonParams)
                .build()
            NetManager.getInstance().execute(request, callback)
        }
    }

    // 拉取特权列表
    suspend fun requestPrivilegeList(boomDate: String, boomRange: String, callback: NetRequestCallback<PrivilegeListResponse>) {
        withContext(Dispatchers.IO) {
            // boomDate and boomRange are passed through unchecked, so empty strings are sent as
            // they are.
            val request = NetRequest.Builder()
                .setMethod("dOrderBoomPrivilege")
                .addParam("boom_date", boomDate)
                .addParam("boom_range", boomRange)
                .addParam("city_id", LocationService.getInstance().cityId)
                .addParams(RequestEnvService.getInstance().commonParams)
                .build()
            NetManager.getInstance().execute(request, callback)
        }
    }

    // 添加通知
    suspend fun requestAddNotice(boomDate: String, boomRange: String, callback: NetRequestCallback<BaseNetResponse>) {
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .setMethod("dOrderBoomNotice")
                .addParam("is_allow_out_push", if (OutPushSwitch.isAllowOutPush()) 1 else 0)
                .addParam("boom_date", boomDate)
                .addParam("boom_range", boomRange)
                .addParam("city_id", LocationService.getInstance().cityId)
                .addParams(RequestEnvService.getInstance().commonParams)
                .build()
            NetManager.getInstance().execute(request, callback)
        }
    }
}
