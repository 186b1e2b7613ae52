/*
 * Holds the broadcast-order cache expiry taken from the kfdriver_broadorder_cache toggle: init
 * wires refreshConfig as the change callback and runs it once, refreshConfig overwrites the stored
 * seconds, and getCacheExpireTimeMs hands them out in milliseconds.
 */
package com.didi.sdk.business.core.broadorder.apollocache

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.IToggle

/**
 * 广播订单本地缓存, Apollo配置
 */
object BroadCacheApollo {
    private const val TAG = "BroadCacheApollo"

    // 单位：秒
    private const val MAX_ORDER_LIFE_SECOND = 3600

    /**
     * 过期时间, 单位：秒
     */
    private var cacheExpireTimeSecond = 0

    init {
        // 注册开关变化回调，并立即读取一次当前配置
        val toggle = ToggleServiceProvider.getService()
            .getToggle("kfdriver_broadorder_cache") { refreshConfig(it) }
        refreshConfig(toggle as IToggle)
    }

    @JvmStatic
    fun getCacheExpireTimeMs(): Long {
        // Multiplying by 1000L makes the product Long, e.g. 3600 seconds gives 3600000 ms.
        return cacheExpireTimeSecond * 1000L
    }

    private fun refreshConfig(toggle: IToggle) {
        // Each toggle change replaces the seconds with what this call returns for
        // cache_expire_time_second, given MAX_ORDER_LIFE_SECOND.
        cacheExpireTimeSecond = toggle.dtneurehvnwdtetorhyeesebzap()
            .dtneurehvnwdtetorhyeesrykpzhwt("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)

        BusinessLogger.getInstance().info(TAG, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond")
    }
}
