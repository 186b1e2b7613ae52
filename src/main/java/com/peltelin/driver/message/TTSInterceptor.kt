/*
 * Decides whether a message's spoken announcement is blocked, based on network and foreground
 * state, order serving and online status. A true result blocks it.
 */
package com.peltelin.driver.message

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.tools.utils.app.AppStateUtil

class TTSInterceptor : MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor() {
    /**
     * @param isEmergencyType 播报策略
     * true 紧急播报
     *
     * 是否拦截消息播报
     * true  拦截
     * false 不拦截
     */
    override fun isIntercepted(isEmergencyType: Boolean): Boolean {
        // 0. 后台无网
        if (AppStateUtil.isBackgroundWithoutNetwork(ContextProviderService.getInstance().appContext)) {
            return true
        }
        // 1. 服务中，非紧急类型消息不播报
        if (!OrderServingService.getInstance().isServing() || isEmergencyType) {
            // Reached only when no order is being served or the message is urgent. For example, an
            // urgent message while offline and in the background is still blocked.
            if(!OnlineStateBusinessService.getInstance().isOnline()) {
                // 2. 未上线且在后台时不播报
                if (!AppStateUtil.isForeground(ContextProviderService.getInstance().appContext)) {
                    return true
                }
            }
        }else{
            // Serving an order with a non-urgent message always blocks.
            return true
        }
        // Online drivers, or offline drivers in the foreground, hear the message.
        return false
    }
}
