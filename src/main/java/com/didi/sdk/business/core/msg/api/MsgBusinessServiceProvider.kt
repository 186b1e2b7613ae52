package com.didi.sdk.business.core.msg.api

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo

/**
 * The message center service, loaded through the service loader.
 */
interface MsgBusinessServiceProvider {

    fun getBusinessFunction(): IBusinessFunction?

    fun getMsgData(): IMsgData?

    fun getCardFactory(): ICardFactory?

    fun initialize(config: MsgCenterConfig)

    /**
     * Non-null by type, so callers get a list even when there are no tabs.
     */
    fun getTabCache(): MutableList<PagerInfo.Tab>

    fun setTabCache(tabs: MutableList<PagerInfo.Tab>?)

    /**
     * Listeners of any payload type, and null, are accepted; unregister with the same listener.
     */
    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?)

    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?)
}
