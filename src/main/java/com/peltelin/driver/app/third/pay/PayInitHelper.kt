/*
 * Registers a pay configuration object with the pay manager singleton. Each getter reads the app
 * key, pay host or app id at the moment it is called, so those values are not captured when init
 * runs.
 */
package com.peltelin.driver.app.third.pay

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.PayApi
import com.didi.sdk.business.api.PayManager
import com.didi.sdk.business.api.RequestEnvService
import com.peltelin.driver.app.AppSettings

object PayInitHelper {
    @JvmStatic
    fun init(app: Application) {
        PayManager.getInstance().setPayConfig(object : PayApi.PayConfig {
            override fun getAppKey(): String {
                return AppSettings.getAppKey()
            }

            override fun getPayHost(): String {
                return RequestEnvService.getInstance().payHost
            }

            override fun getBusinessId(): String {
                // The app id is placed between the fixed prefix and suffix of the format string.
                return String.format("101-%s-001", AppInfoService.getInstance().appId)
            }

            override fun getPlatformType(): Int {
                return 2
            }
        })
    }
}
