package com.didi.sdk.business.core.carstatus.api

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.intercept.OrderBoomInterceptDialog
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.google.gson.annotations.SerializedName
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The online-state service the app reads: it forwards to the provider installed with [setService]. Before that
 * the driver counts as offline, and listeners added wait for the provider.
 *
 * [sendRequest] asks the server for a change of state; once the server agrees, the provider changes it (as asked
 * by the driver) and every listener hears it. A start-off the server answers with an order-boom hook shows the
 * intercept dialog instead, whose buttons may send it again. A refusal or a failed request leaves the state and
 * shows why.
 */
class OnlineStateBusinessService private constructor() {

    @Volatile
    private var service: OnlineStateBusinessServiceProvider? = null
    private val waiting = CopyOnWriteArrayList<OnlineStateBusinessServiceProvider.OnlineStateListener>()

    /** The change of state the driver asked for last. */
    @Volatile
    var providerRequest: OnlineStateBusinessServiceProvider.StateParams? = null
        private set

    fun setService(service: OnlineStateBusinessServiceProvider) {
        this.service = service
        // Listeners added before the provider are handed to it now, then dropped from the wait
        // list.
        waiting.forEach { service.addListener(it) }
        waiting.clear()
    }

    fun getService(): OnlineStateBusinessServiceProvider? = service

    /**
     * Without a provider, the driver counts as offline.
     */
    fun isOnline(): Boolean = service?.isOnline() ?: false

    fun addListener(listener: OnlineStateBusinessServiceProvider.OnlineStateListener) {
        // addListener returns Unit, never null, so a listener waits only when there is no
        // provider; addIfAbsent keeps one copy.
        service?.addListener(listener) ?: waiting.addIfAbsent(listener)
    }

    fun sendRequest(request: OnlineStateBusinessServiceProvider.Request) {
        val params = request.params
        // Kept before the request goes out, so a later Request.create can send the same change
        // again.
        providerRequest = params
        val netRequest = NetRequest.Builder()
            .setMethod(PATH)
            .setMethod(NetRequestType.POST)
            .addParam("online_status", if (params.online) 1 else 0)
            .addParam("hook_confirmed", if (request.hookConfirmed) 1 else 0)
            .addParam("city_id", LocationService.getInstance().cityId)
            .addParams(RequestEnvService.getInstance().commonParams)
            .build()
        NetManager.getInstance().execute(netRequest, object : NetRequestCallback<OnlineStateResponse> {
            override fun onReceiveResponse(id: String?, response: OnlineStateResponse?) {
                // A missing response or a non-zero errno counts as a refusal and takes the error
                // path.
                if (response == null || response.errno != 0) {
                    onReceiveError(id, response)
                    return
                }
                val hook = response.data?.hookInfoBoom
                // A hook holds only a start-off; going offline with a hook in the answer still
                // changes the state.
                if (params.online && hook != null) {
                    // The dialog gets null when the top activity is not a FragmentActivity.
                    OrderBoomInterceptDialog.show(BaseRawActivity.getTopActivity() as? FragmentActivity, hook)
                    return
                }
                // The state changes only after the server agrees; with no provider installed,
                // nothing changes.
                service?.changeState(params)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                BusinessLogger.getInstance().error(TAG, "state change refused: $response")
                // The message is null when no response came back.
                ToastHelper.getInstance().showError(response?.errmsg)
            }
        })
    }

    /** The server's answer to a change of state: a start-off may be held by an order-boom hook. */
    class OnlineStateResponse : BaseNetResponse() {
        /**
         * Null when the server sends no data, and then there is no hook.
         */
        var data: Data? = null

        class Data {
            @SerializedName("hook_info_boom")
            var hookInfoBoom: HookInfoBoom? = null
        }
    }

    companion object {
        private const val TAG = "OnlineStateBusinessService"
        private const val PATH = "dChangeOnlineStatus"
        private val INSTANCE = OnlineStateBusinessService()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
