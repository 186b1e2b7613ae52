package com.didi.sdk.business.core.home

import android.content.Context
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushManager
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.business.core.home.component.widgets.sidebar.SideBarCache
import com.didi.sdk.business.core.home.orderboom.util.BoomNoticeManager
import com.didi.sdk.business.core.home.push.HomeCenterDialogDmcMsgReceiver
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * The home module, as HomeApiFacade finds it through the SPI loader: the home page, its push listeners, the order
 * boom notice and the side bar cache.
 */
@ServiceProvider(HomeApi::class)
class HomeApiImpl : HomeApi {

    /**
     * One instance is kept, so the same object that init registers can be passed to
     * unregisterListener.
     */
    private val centerDialogReceiver = HomeCenterDialogDmcMsgReceiver()

    override fun init(context: Context) {
        registerListener(centerDialogReceiver)
    }

    /**
     * Each call returns a new fragment.
     */
    override fun getFragment(): Fragment = HomeFragment()

    override fun clearCache() {
        SideBarCache.getInstance().clearCache()
    }

    override fun fetchCalendarNotice(calendarNoticeInfo: CalendarNoticeInfo?, callback: HomeApi.ResultCallback?) {
        BoomNoticeManager.fetchCalendarNotice(calendarNoticeInfo, callback)
    }

    /**
     * A null listener is passed through unchanged; what happens with it is up to the manager.
     */
    override fun registerListener(dmcDiPushListener: DmcDiPushListener<*>?) {
        DmcDiPushManager.getInstance().registerDmcDiPushListener(dmcDiPushListener)
    }

    override fun unregisterListener(dmcDiPushListener: DmcDiPushListener<*>?) {
        DmcDiPushManager.getInstance().unregisterDmcDiPushListener(dmcDiPushListener)
    }
}
