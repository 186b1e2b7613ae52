/*
 * Builds the dynamic library's configuration around the application, attaches the bridge, extra
 * and tracking delegates, and passes the built config to DynamicManager.init.
 */
package com.peltelin.driver.dynamic

import android.app.Application
import com.lorretro.libdynamic.DynamicManager
import com.lorretro.libdynamic.KfDynamicConfig

object KfDynamicHelper {

    fun init(app: Application) {
        // The delegates must be set before build(), since DynamicManager receives only the built
        // result.
        val config = KfDynamicConfig(app).apply {
            setBridgeDelegate(BridgeDelegate())
            setExtraDelegate(ExtraDelegate())
            setTrackerDelegate(TrackDelegate())
        }.build()
        DynamicManager.init(config)
    }
}
