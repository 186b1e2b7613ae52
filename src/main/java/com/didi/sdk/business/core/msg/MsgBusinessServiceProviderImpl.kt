/*
 * Implements MsgBusinessServiceProvider, registered through the ServiceProvider annotation. It
 * keeps the collaborators handed over in a MsgCenterConfig and forwards cache and push calls to
 * shared singletons. initialize must run first, because until then the three getters return null.
 * The tab cache lives in CacheManager and push listeners live in DmcDiPushManager, so this class
 * holds no state for either.
 */
package com.didi.sdk.business.core.msg

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushManager
import com.didi.sdk.business.core.msg.api.MsgBusinessServiceProvider
import com.didi.sdk.business.core.msg.api.config.CacheManager
import com.didi.sdk.business.core.msg.api.config.DmcPushInitializer
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.config.IBusinessFunction
import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(MsgBusinessServiceProvider::class)
class MsgBusinessServiceProviderImpl : MsgBusinessServiceProvider{

    /**
     * These three fields are set only by initialize, and a second call replaces all three.
     */
    private var mBusinessFunction: IBusinessFunction? = null
    private var mMsgData: IMsgData? = null
    private var mCardFactory: ICardFactory? = null
    private var mIsAccessible: Boolean? = null
    private var mIsOnline: Boolean? = null

    override fun getBusinessFunction(): IBusinessFunction? {
        return mBusinessFunction
    }

    override fun getMsgData(): IMsgData? {
        return mMsgData
    }

    override fun getCardFactory(): ICardFactory? {
        return mCardFactory
    }

    override fun initialize(config: MsgCenterConfig) {
        mBusinessFunction = config.businessFunction
        mMsgData = config.msgData
        mCardFactory = config.cardFactory
        DmcPushInitializer.initialize(config.tracker)
    }


    /**
     * Reads and writes go through the same CacheManager instance, so every caller sees one shared
     * tab cache.
     */
    override fun getTabCache(): MutableList<PagerInfo.Tab> {
        return CacheManager.getInstance().getTabCache()
    }

    override fun setTabCache(tabs: MutableList<PagerInfo.Tab>?) {
        CacheManager.getInstance().setTabCache(tabs)
    }

    /**
     * Listeners are passed through unchanged, even when null, and DmcDiPushManager decides how to
     * handle them.
     */
    override fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DmcDiPushManager.getInstance().registerDmcDiPushListener(listener)
    }

    override fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DmcDiPushManager.getInstance().unregisterDmcDiPushListener(listener)
    }
}
