/*
 * Registers the map router SDK with a driver-info callback. init passes MapRouterService a config
 * whose provider lambda calls buildMapRouterDriverInfo, so driver details are read when the SDK
 * invokes the provider rather than captured once at init.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.MapRouterConfig
import com.didi.sdk.business.api.MapRouterService
import com.didi.sdk.foundation.protobuf.SourceType

/**
 * 地图SDK初始化助手。
 */
object MapInitHelper {

    /**
     * Copied into accKey of every driver info built below.
     */
    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"

    private const val MAP_PRODUCT_ID = 598

    /**
     * 初始化地图路由服务的 SDK
     */
    @JvmStatic
    fun init(app: Application) {
        MapRouterService.getInstance()
            .init(
                MapRouterConfig.Builder()
                    .setContext(app)
                    .setSourceType(SourceType.SourceTypeHonghu)
                    .setDriverInfoProvider { buildMapRouterDriverInfo() }
                    .build()
            )
    }

    /**
     * 地图路由 SDK 使用的司机信息。
     */
    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        // Each call returns a new object filled from the current values of the driver, location
        // and app info singletons, plus the fixed constants, roadDestDist and caseId.
        val info = SugDriverInfo()
        val userInfo = DriverInfoService.getInstance()
        info.token = userInfo.getToken()
        info.driverId = userInfo.getDriverId()
        // The phone is stored as returned, without the empty-string fallback that LogInitHelper
        // applies.
        info.driverPhoneNum = userInfo.getPhone()
        info.ticket = userInfo.getTicket()
        info.cityName = LocationService.getInstance().getCityName()
        info.bizType = AppInfoService.getInstance().getBizType()
        info.roadDestDist = 3000
        info.accKey = MAP_ACCESS_KEY
        info.productId = MAP_PRODUCT_ID
        info.accessKeyId = AppInfoService.getInstance().getAccessKeyId()
        info.companyId = AppInfoService.getInstance().getCompanyId()
        info.appMarketChannel = AppInfoService.getInstance().getAppMarketChannel()
        info.caseId = "1"
        info.textCursorColor = AppInfoService.getInstance().getTextCursorColor()
        return info
    }
}
