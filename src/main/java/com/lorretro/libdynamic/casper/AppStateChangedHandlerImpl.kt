package com.lorretro.libdynamic.casper

import android.util.SparseArray
import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.lifecycle.ActivityLifecycleManager
import com.lorretro.libdynamic.lifecycle.OnBackgroundObserver

class AppStateChangedHandlerImpl(private val config: KfDynamicConfig) : CACasperAppStateChangedHandlerProtocol {
    private val observers = mutableMapOf<(Boolean) -> Unit, OnBackgroundObserver>()

    override fun registerAppStateChangedListener(changed: (foreground: Boolean) -> Unit) {
        // The changed callback hears the foreground state on each page lifecycle change; nothing
        // happens without an application.
        config.application?.let {
            ActivityLifecycleManager.init(it, observers.getOrPut(changed) {
                object : OnBackgroundObserver {
                    override fun onActivityChanged(stack: SparseArray<String>, background: Boolean) =
                        changed(!background)
                }
            })
        }
    }

    /**
     * Unregistering drops the callback's observer and stops the shared lifecycle tracking for
     * every listener.
     */
    override fun unRegisterAppStateChangedListener(changed: (foreground: Boolean) -> Unit) {
        config.application?.let {
            ActivityLifecycleManager.unregisterObserver(it, observers.remove(changed))
        }
    }
}
