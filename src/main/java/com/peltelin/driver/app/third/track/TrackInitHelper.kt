/*
 * Starts the tracking manager at app startup, preferring a loaded SDK config and otherwise
 * building one from request-environment hosts and app info. Both paths start the manager before
 * setting source_type to 2. The early return keeps the fallback path from starting the manager a
 * second time.
 */
package com.peltelin.driver.app.third.track

import android.app.Application
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.SdkConfig
import com.didi.sdk.business.api.SdkConfigLoader
import com.didi.sdk.business.api.TrackManager

/**
 * 埋点业务工程初始化辅助类
 *
 * <p>
 * [初始化流程]：
 * 1. **加载配置**：通过 `SdkConfigLoader` 获取 `SdkConfig` 对象；获取不到时使用 Builder 手动构建一个默认配置。
 * 2. **启动管理器**：调用 `TrackManager.start()` 启动埋点服务。
 * 3. **设置参数**：设置通用的埋点参数 `source_type`（来源类型）。
 * </p>
 *
 * Track initialization helper for business engineering
 */
object TrackInitHelper {

    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.peltelin.driver.fictitious"

    @JvmStatic
    fun init(app: Application) {
        val config = SdkConfigLoader.getInstance().load(app)
        if (config != null) {
            TrackManager.getInstance().start(config)
            TrackManager.getInstance().setParam("source_type", 2)
            return
        }

        // Fallback used only when the loader returns null; hosts come from the request-environment
        // service and package and company values from the app-info service.
        val sdkConfig = SdkConfig.Builder()
            .setApp(app)
            .setMasHost(RequestEnvService.getInstance().masHost)
            .setOmegaHost(RequestEnvService.getInstance().omegaHost)
            .setParamProvider(object : SdkConfig.ParamProvider {
                override fun token() = ""

                override fun packageName() = AppInfoService.getInstance().packageName

                override fun virtualPackageName() = OMEGA_VIRTUAL_PACKAGE_NAME

                override fun companyId() = AppInfoService.getInstance().companyId
            })
            .build()
        // Same start-then-setParam order as the loaded-config path, so source_type is set on a
        // started manager in either case.
        TrackManager.getInstance().start(sdkConfig)
        TrackManager.getInstance().setParam("source_type", 2)
    }
}
