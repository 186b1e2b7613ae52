/*
 * Supplies a web-service init config whose two services are built on first request and then reused
 * by that config object.
 */
package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

class HybridInitHelper {
    companion object {
        class HybridInitConfig : WebServiceInitConfig {

            /**
             * Default Kotlin lazy is synchronized, so concurrent first calls still create only one
             * instance.
             */
            private val modeSettingsDelegate = lazy { BizModeSettingService() }
            private val onlineServiceDelegate = lazy { BizOnlineService() }

            override fun getModeSettingService(): BizModeSettingService {
                return modeSettingsDelegate.value
            }

            override fun getOnlineService(): BizOnlineService {
                return onlineServiceDelegate.value
            }

        }
    }
}
