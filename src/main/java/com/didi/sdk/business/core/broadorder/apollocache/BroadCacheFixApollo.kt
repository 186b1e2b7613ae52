/*
 * Exposes three integer switches from the kfdriver_broadorder_cache_fix toggle as booleans and
 * pushes the location-report switch to registered listeners. init registers refreshConfig as the
 * change callback and calls it once, so values are loaded when the object is first used. Each
 * refresh rewrites all three fields, then tells every listener the current location-report value,
 * whether or not it changed.
 */
package com.didi.sdk.business.core.broadorder.apollocache

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.IToggle
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 广播订单本地缓存Fix, Apollo配置
 */
object BroadCacheFixApollo {
    private const val TAG = "BroadCacheFixApollo"

    /**
     * Stored as ints; only 1 reads as allowed, so 0 or any other number gives false from the
     * matching getter.
     */
    private var allowClearWhenGlobalPushResult = 0
    private var allowClearWhenMemoryExpired = 0
    private var allowCheckWhenLocationReport = 0

    interface IToggleChangeListener {
        fun onLocationReportChanged(allow: Boolean)
    }

    /**
     * Built on a ConcurrentHashMap so add and remove can run while a refresh is notifying; adding
     * the same listener twice keeps one entry.
     */
    private val mToggleChangeListeners: MutableSet<IToggleChangeListener>
            = Collections.newSetFromMap(ConcurrentHashMap<IToggleChangeListener, Boolean>())

    init {
        // 注册开关变化回调，并立即读取一次当前配置
        val toggle = ToggleServiceProvider.getService()
            .getToggle("kfdriver_broadorder_cache_fix") { refreshConfig(it) }
        refreshConfig(toggle as IToggle)
    }

    @JvmStatic
    fun allowClearWhenGlobalPushResult(): Boolean {
        return allowClearWhenGlobalPushResult == 1
    }
    @JvmStatic
    fun allowClearWhenMemoryExpired(): Boolean {
        return allowClearWhenMemoryExpired == 1
    }

    @JvmStatic
    fun allowCheckWhenLocationReport(): Boolean {
        return allowCheckWhenLocationReport == 1
    }

    @JvmStatic
    fun registerToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.add(listener)
    }

    @JvmStatic
    fun unregisterToggleChangeListener(listener: IToggleChangeListener) {
        mToggleChangeListeners.remove(listener)
    }

    private fun refreshConfig(toggle: IToggle) {
        allowClearWhenGlobalPushResult =
            toggle.dtneurehvnwdtetorhyeesebzap().dtneurehvnwdtetorhyeesrykpzhwt("allow_clear_when_global_push_result", 0)
        allowClearWhenMemoryExpired =
            toggle.dtneurehvnwdtetorhyeesebzap().dtneurehvnwdtetorhyeesrykpzhwt("allow_clear_when_memory_expired", 0)
        allowCheckWhenLocationReport = toggle.dtneurehvnwdtetorhyeesebzap()
            .dtneurehvnwdtetorhyeesrykpzhwt("allow_check_when_location_report", 0)
        // The toList copy fixes which listeners are called in this pass, even if one registers or
        // unregisters inside its callback.
        mToggleChangeListeners.toList().forEach {
            it.onLocationReportChanged(allowCheckWhenLocationReport())
        }

        BusinessLogger.getInstance().info(TAG, "kfdriver_broadorder_cache_fix: allow_clear_when_global_push_result=$allowClearWhenGlobalPushResult" +
               ", allow_clear_when_memory_expired=$allowClearWhenMemoryExpired" +
                ", allow_check_when_location_report=$allowCheckWhenLocationReport")
    }
}
