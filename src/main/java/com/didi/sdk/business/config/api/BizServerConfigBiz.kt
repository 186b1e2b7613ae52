/*
 * Sends a config request off the calling thread, tagged with a fixed config version, the Android
 * app and OS type, the driver's phone and the current city id, and passes the string response to
 * an optional callback.
 */
package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.RequestBuilder
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType

class BizServerConfigBiz {
    companion object {
        /**
         * Sent as both apptype and ostype.
         */
        private const val APP_TYPE_ANDROID = 1

        private const val DEFAULT_CONFIG_VERSION = "0.1"

        private const val APP_TYPE_IOS = 2

        // 回调__CALLBACK__的线程
        private val CALLBACK_THREAD_TYPE = ThreadType.WORKER
        /**
         * Java sees this as a static method, but without JvmOverloads it must pass all three
         * arguments, including the callback.
         */
        @JvmStatic
        fun doGetConfig(baseUrl: String, apiName: String, callback: NetRequestCallback<String>? = null) {
            // The phone and city id are read inside this task, so they reflect the values when it
            // runs, not when doGetConfig was called.
            ThreadUtils.execute {
                NetManager.getInstance().send(
                        RequestBuilder.Builder()
                                .url(baseUrl)
                                .api(apiName)
                                .param("version", DEFAULT_CONFIG_VERSION)
                                .param("apptype", APP_TYPE_ANDROID)
                                .param("ostype", APP_TYPE_ANDROID)
                                .param("phone", DriverInfoService.getInstance().getPhone())
                                .param("city_id", LocationService.getInstance().cityId)
                                .threadType(CALLBACK_THREAD_TYPE)
                                .build(), callback)
            }
        }
    }
}
