package com.lorretro.libdynamic

import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.init.CasperInitHelper
import com.lorretro.libdynamic.track.DynamicTracker

/**
 * Starts dynamic cards: hands the app's delegates on, then starts Casper.
 */
object DynamicManager {

    @JvmStatic
    fun init(config: KfDynamicConfig) {
        DynamicBridge.bridgeDelegate = config.getBridgeDelegate()
        DynamicTracker.trackerDelegate = config.getTrackerDelegate()
        CasperInitHelper.init(config)
    }
}
