package com.didi.sdk.business.core.broadorder.api

/**
 * The order broadcast: holds the business config it runs with.
 */
object BroadOrderManager {

    private var businessConfig: BroadOrderBusinessConfig? = null

    @JvmStatic
    fun getInstance() = this

    fun setBusinessConfig(config: BroadOrderBusinessConfig) {
        businessConfig = config
    }

    fun getBusinessConfig(): BroadOrderBusinessConfig? = businessConfig
}
