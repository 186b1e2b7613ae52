/*
 * Sets up the Casper SDK from a KfDynamicConfig and keeps card previews refreshing while the app
 * is in use. It initializes the engine and the Hummer module, then registers the host, network,
 * navigation and app-state handlers against their protocol types. It starts a cache preload in the
 * background, and installs a lifecycle observer that requests previews whenever activity changes
 * are reported in the foreground.
 */
package com.lorretro.libdynamic.casper.init

import android.util.SparseArray
import com.didi.casper.core.base.protocol.CACasperAppStateChangedHandlerProtocol
import com.didi.casper.core.base.protocol.CasperProtocol
import com.didi.casper.core.business.CACasperPreviewRequest
import com.didi.casper.core.business.CACasperPreviewRequestModel
import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.config.CACasperConfigImpl
import com.didi.casper.core.engine.CACasperSDKEngine
import com.didi.casper.core.fragment.CACasperNavigationHandlerProtocol
import com.didi.casper.core.loader.cache.CasperCacheLoader
import com.didi.casper.core.network.CasperNetwork
import com.didi.casper.hummermodule.HummerModule
import com.lorretro.libdynamic.KfDynamicConfig
import com.lorretro.libdynamic.casper.AppStateChangedHandlerImpl
import com.lorretro.libdynamic.casper.CasperHostProtocol
import com.lorretro.libdynamic.casper.CasperNetworkAdapter
import com.lorretro.libdynamic.casper.NavigationProtocolImpl
import com.lorretro.libdynamic.lifecycle.ActivityLifecycleManager
import com.lorretro.libdynamic.lifecycle.OnBackgroundObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CasperInitHelper {

    // casper 初始化
    @JvmStatic
    fun init(config: KfDynamicConfig) {
        val application = config.application
        val casperConfig = config.casperConfig
        // A null casperConfig or a null casperHost both fall back to an empty host string.
        val casperConfigImpl =
            CACasperConfigImpl(
                host = casperConfig?.casperHost ?: ""
            )
        val sdkConfig = CACasperConfig(application, casperConfigImpl)

        CACasperSDKEngine.initSDKEnvironmentWithConfig(sdkConfig)

        HummerModule().init()

        CACasperSDKEngine.registerHandler(CasperHostProtocol(config), CasperProtocol::class.java)
        CACasperSDKEngine.registerHandler(CasperNetworkAdapter(), CasperNetwork.Adapter::class.java)
        CACasperSDKEngine.registerHandler(NavigationProtocolImpl(), CACasperNavigationHandlerProtocol::class.java)
        CACasperSDKEngine.registerHandler(
            AppStateChangedHandlerImpl(config),
            CACasperAppStateChangedHandlerProtocol::class.java
        )

        // GlobalScope is not tied to any lifecycle, so init returns without waiting for the
        // preload to finish.
        GlobalScope.launch(Dispatchers.IO) {
            CasperCacheLoader.preloadCache()
        }
        // The observer is only installed when application is non-null; otherwise preview downloads
        // are never triggered.
        config.application?.let {
            ActivityLifecycleManager.init(it, object : OnBackgroundObserver {
                override fun onActivityChanged(
                    stack: SparseArray<String>,
                    isBackground: Boolean
                ) {
                    // This runs on every foreground activity change, and nothing here
                    // deduplicates, so each change launches a separate request.
                    if (!isBackground) {
                        casperCardsPreviewDownload()
                    }
                }
            })
        }
    }

    /**
     * Fire-and-forget on the IO dispatcher; the request model is supplied through the lambda.
     */
    private fun casperCardsPreviewDownload() {
        GlobalScope.launch(Dispatchers.IO) {
            CACasperPreviewRequest.requestPreview {
                CACasperPreviewRequestModel()
            }
        }
    }
}
