package com.didi.sdk.business.api

/**
 * The services the web container hands its pages: the driver's mode settings and online state. The config the
 * app gives at start is kept in [config].
 */
interface WebServiceInitConfig {

    fun getModeSettingService(): ModeSettingService

    fun getOnlineService(): OnlineService

    interface ModeSettingService

    interface OnlineService

    companion object {
        /**
         * Null until the app sets it, so readers must handle null.
         */
        @JvmStatic
        var config: WebServiceInitConfig? = null
    }
}
