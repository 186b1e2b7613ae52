/*
 * Asks the server whether the grey display style should apply and reports the answer through the
 * given callback. The call runs on a worker thread against the current environment host. Only a
 * true flag in the response data triggers the apply callback, while a null result, null data or a
 * false flag gives the no-apply callback.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetExecutor
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.RpcService
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType

class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {

    override fun request(callback: GreyStyleFlagRequest.Callback) {
        val rpcService = RpcService.Builder().host(RequestEnvService.getInstance().host)
                .method("getIndexGrayStyle").threadType(ThreadType.WORKER).build()
        NetExecutor.getInstance().execute(rpcService, object : NetRequestCallback<GrayStyleResponse> {
            override fun onReceiveResponse(id: String?, result: GrayStyleResponse?) {
                if (result?.data != null && result.data!!.isGrayStyle) {
                    callback.onNeedApplyGreyStyle()
                } else {
                    callback.onNoNeedApplyGreyStyle()
                }
            }

            // Errors also report no grey style, so each outcome answers the callback exactly once.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                callback.onNoNeedApplyGreyStyle()
            }
        })
    }
}
