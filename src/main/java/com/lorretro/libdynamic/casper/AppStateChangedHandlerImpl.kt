package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.lifecycle.ActivityLifecycleManager

class AppStateChangedHandlerImpl(private val config: KfDynamicConfig) : CACasperAppStateChangedHandlerProtocol {
    override fun registerAppStateChangedListener(changed: (foreground: Boolean) -> Unit) {
        // The changed callback is never stored or called; registering only starts lifecycle
        // tracking, and nothing happens without an application.
        config.application?.let {
            ActivityLifecycleManager.init(it)
        }
    }

    /**
     * The callback argument is ignored, so unregistering stops the shared observer for every
     * listener.
     */
    override fun unRegisterAppStateChangedListener(changed: (foreground: Boolean) -> Unit) {
        config.application?.let {
            ActivityLifecycleManager.unregisterObserver(it)
        }
    }
}
