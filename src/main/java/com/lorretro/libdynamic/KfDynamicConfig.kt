package com.lorretro.libdynamic

import android.app.Application
import com.lorretro.libdynamic.bridge.DynamicBridge
import com.lorretro.libdynamic.casper.init.CasperConfig
import com.lorretro.libdynamic.extra.ExtraDelegate
import com.lorretro.libdynamic.track.DynamicTracker

/**
 * What the dynamic-card start is given: the application, the app's delegates and the Casper
 * settings.
 */
class KfDynamicConfig(val application: Application?) {

    var casperConfig: CasperConfig? = null

    private var bridgeDelegate: DynamicBridge.BridgeDelegate? = null
    private var extraDelegate: ExtraDelegate? = null
    private var trackerDelegate: DynamicTracker.TrackerDelegate? = null

    fun setBridgeDelegate(delegate: DynamicBridge.BridgeDelegate?) {
        bridgeDelegate = delegate
    }

    fun getBridgeDelegate(): DynamicBridge.BridgeDelegate? = bridgeDelegate

    fun setExtraDelegate(delegate: ExtraDelegate?) {
        extraDelegate = delegate
    }

    fun getExtraDelegate(): ExtraDelegate? = extraDelegate

    fun setTrackerDelegate(delegate: DynamicTracker.TrackerDelegate?) {
        trackerDelegate = delegate
    }

    fun getTrackerDelegate(): DynamicTracker.TrackerDelegate? = trackerDelegate

    /**
     * A copy holding what was set so far.
     */
    fun build(): KfDynamicConfig {
        return KfDynamicConfig(application).also {
            it.casperConfig = casperConfig?.build()
            it.bridgeDelegate = bridgeDelegate
            it.extraDelegate = extraDelegate
            it.trackerDelegate = trackerDelegate
        }
    }
}
