/*
 * Initializes the business logger once at app start: a configuration from LogConfigProvider for
 * the application is used when present, and only when it returns null is one built here from the
 * app and driver info services.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogConfigProvider
import com.peltelin.driver.util.AppUtil

/**
 * 日志SDK初始化助手。
 */
object LogInitHelper {

    /**
     * 初始化日志SDK
     */
    @JvmStatic
    fun init(app: Application) {
        val config = LogConfigProvider.getInstance()
            .getLogConfig(app)

        if (config != null) {
            BusinessLogger.getInstance()
                .init(config)
        } else {
            // Fallback config: a null phone or uid becomes an empty string, and the crash provider
            // builds a message through AppUtil for each Throwable it receives.
            BusinessLogger.getInstance().init(
                LogConfig.Builder()
                    .setContext(app)
                    .setAppId(AppInfoService.getInstance().getAppId())
                    .setUploadUrl("https://catchdata.example/")
                    .setPhone(DriverInfoService.getInstance().getPhone() ?: "")
                    .setUid(DriverInfoService.getInstance().getUid() ?: "")
                    .setCrashMessageProvider { t: Throwable ->
                        //收集crash信息
                        AppUtil.createCrashMessage(app, t)
                    }
                    .build()
            )
        }
    }
}
