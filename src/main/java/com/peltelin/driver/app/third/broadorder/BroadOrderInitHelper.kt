/*
 * Registers the broadcast-order business setup: builds a BroadOrderBusinessConfig that carries
 * only the application and hands it to the BroadOrderManager singleton.
 */
package com.peltelin.driver.app.third.broadorder

import android.app.Application
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager

/**
 * 播单初始化辅助
 */
object BroadOrderInitHelper {

    private const val TAG = "BroadOrderInitHelper"

    @JvmStatic
    fun init(app: Application) {
        BroadOrderManager.getInstance().setBusinessConfig(
            BroadOrderBusinessConfig.Builder()
                .app(app)
                .build())
    }
}
