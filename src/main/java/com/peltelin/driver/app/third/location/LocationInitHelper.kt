/*
 * Sets up the location SDK with a driver-state delegate that reports online and serving status
 * live from the business services and hands out one shared city-update provider. That provider
 * takes its host from the request environment and reads its refresh interval and retry limit from
 * a remote toggle. When the toggle is off, it falls back to 20 minutes and 3 retries.
 */
package com.peltelin.driver.app.third.location

import android.app.Application
import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.foundation.protobuf.SourceType
import java.util.concurrent.TimeUnit

object LocationInitHelper {

    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
    private const val PARAM_TIME_INTERVAL = "time_interval"
    private const val PARAM_RETRY_COUNT = "retry_count"

    //默认更新间隔时间20分钟
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20
    private const val DEFAULT_MAX_RETRY_COUNT = 3

    /**
     * One shared instance serves every delegate call. Each getter reads its source again on every
     * call rather than caching a value.
     */
    private val mCityUpdateProvider: LocationConfig.DriverStateDelegate.CityUpdateProvider =
        object : LocationConfig.DriverStateDelegate.CityUpdateProvider {
            override fun getHost(): String {
                return RequestEnvService.getInstance().getApiHost()
            }

            override fun getUpdateInterval(): Long {
                return getUpdateCityInterval()
            }

            override fun getMaxRetryCount(): Int {
                return getMaxRetryGeoCount()
            }

            override fun isDebug(): Boolean = false

            override fun getPath(): String = "dGeoReverse/index"
        }

    @JvmStatic
    fun init(app: Application) {

        // The config is built in a single builder chain. The delegate's isOnline and isServing
        // query their services each time the SDK asks.
        LocationService.getInstance().init(
            LocationConfig.Builder().setApplication(app)
                .setSourceType(SourceType.SourceTypeHonghu).setChannel("gs")
                .setEnabled(true).setUserKey("driver_key")
                .setDriverStateDelegate(object : LocationConfig.DriverStateDelegate {
                    override fun getCityUpdateProvider(): LocationConfig.DriverStateDelegate.CityUpdateProvider {
                        return mCityUpdateProvider
                    }

                    override fun isOnline(): Boolean {
                        return OnlineStateBusinessService.getInstance().isOnline()
                    }

                    override fun isServing(): Boolean {
                        return OrderServingService.getInstance()
                            .isServing()
                    }
                }).build()
        )
    }

    @JvmStatic
    fun getUpdateCityInterval(): Long {
        // Each of the two getters fetches the toggle separately, so the interval and the retry
        // count are resolved independently.
        val config = ToggleService.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!config.allow()) {
            // With the toggle off, the default of 20 minutes becomes 1200000 ms.
            return TimeUnit.MINUTES.toMillis(DEFAULT_CITY_ID_UPDATE_INTERVAL.toLong())
        }
        // The param is in minutes and is converted to milliseconds. For example, a time_interval
        // of 5 gives 300000 ms.
        val value = config.getExperiment().getParam(PARAM_TIME_INTERVAL,
            DEFAULT_CITY_ID_UPDATE_INTERVAL)
        return TimeUnit.MINUTES.toMillis(value.toLong())
    }

    @JvmStatic
    fun getMaxRetryGeoCount(): Int {
        val config = ToggleService.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!config.allow()) {
            return DEFAULT_MAX_RETRY_COUNT
        }
        // The value is returned without range checks, and a missing param yields 3.
        return config.getExperiment().getParam(PARAM_RETRY_COUNT,
            DEFAULT_MAX_RETRY_COUNT)
    }
}
