/*
 * Watches one order near its destination and broadcasts when the driver either lingers near the
 * destination too long or moves beyond a distance threshold, in both cases while the charge is
 * still running. The companion factory newInstance admits an order only after the order check, a
 * toggle and two distance limits pass, and it records the order ID in a shared set so a second
 * monitor for the same order is refused. start() registers for order and login broadcasts and
 * schedules a distance check every 3000 ms that feeds two detectors. A matching broadcast calls
 * stop(), which cancels the task, unregisters the receiver and releases the order ID.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.ToggleEntry
import com.didi.sdk.business.api.ToggleManager
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.DistanceUtils
import com.didi.sdk.tools.utils.ThreadUtils
import com.peltelin.driver.ConfigKeys
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * 未结束计费时行为监控，监控下列行为：
 * <ol>
 * <li> 停留在目的地附近（距离不超过阈值），且停留时间超过阈值；
 * <li> 远离目的地超过阈值范围。
 * </ol>
 * <p>当且仅当满足以下条件时，才会开始监控：
 * <ul>
 * <li>订单满足基本的监控条件；
 * <li>监控开关已打开；
 * <li>当前距目的地距离不大于A；
 * <li>获取到当前定位时，其距目的地距离小于B；
 * <li>已经开始监控该订单的结束计费延迟时，不再为该订单重复监控。
 * </ul>
 *
 */
class EndChargeDelayBehaviorMonitor(
    private val orderIdToMonitor: String,// 要进行监控的订单
    private val destLng: Double,// 目的地的Lng
    private val destLat: Double,// 目的地的Lat
    private val distanceDetectThreshold: Int,// 行为检测的距离阈值
    private val detectDurationInMillis: Int// 停留时间的检测阈值（毫秒）
) : BroadcastReceiver() {

    /** 是否已启动 */
    private var started: Boolean = false

    /** 定时检测的 FutureTask */
    private var futureTask: ScheduledFuture<*>? = null

    /** lazy创建行为检测器集合 */
    private val detectors: MutableList<BehaviorDetector> by lazy {
        mutableListOf<BehaviorDetector>()
    }

    /**
     * Every branch ends in stop(); logout and the serving-activity-finished action stop
     * unconditionally, the others only when their order ID matches this monitor's.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_end_charge_success" -> {
                // A missing order ID extra yields null, so the let block is skipped and monitoring
                // continues.
                intent.getStringExtra("params_oid")?.let { orderId ->
                    if (orderId == orderIdToMonitor) {
                        stop()
                    }
                }
            }
            "didi.intent.action.loginOut_success" -> {
                stop()
            }
            "action_order_serving_activity_finished" -> {
                stop()
            }
            "action_order_canceled_by_driver" -> {
                intent.getStringExtra("params_oid")?.let { orderId ->
                    if (orderId == orderIdToMonitor) {
                        stop()
                    }
                }
            }
            "action_order_cancel_by_passenger" -> {
                intent.getStringExtra("params_oid")?.let { orderId ->
                    if (orderId == orderIdToMonitor) {
                        stop()
                    }
                }
            }
            "action_order_status_changed" -> {// 订单状态发生变化
                if (orderIdToMonitor == intent.getStringExtra("parameter_order_change_oid")) {
                    // The status extra defaults to 12 when absent, so a missing status also stops
                    // monitoring; the monitor keeps running only while the reported status is 4.
                    if (4 != intent.getIntExtra("parameter_order_change_status", 12)) {
                        stop()
                    }
                }
            }
        }
    }

    /**
     * 开始监控。
     */
    fun start() {
        // Makes repeated start calls no-ops while running, so the receiver, the detectors and the
        // scheduled task are not added twice.
        if (started) {
            return
        }

        // These are exactly the actions that onReceive handles.
        BroadcastHelper.register(this, "action_end_charge_success", "action_order_status_changed", "action_order_canceled_by_driver", "action_order_cancel_by_passenger", "action_order_serving_activity_finished", "didi.intent.action.loginOut_success")
        started = true
        // The detector computes its deadline when it is constructed, so the countdown starts here;
        // with stay_x at 180, the deadline is 180000 ms after start().
        detectors.add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))
        detectors.add(StayAwayFromDestDetector(distanceDetectThreshold))

        // The first check runs 3000 ms after start and then every 3000 ms; a tick with no last
        // location does nothing, and the distance is truncated to whole meters.
        futureTask = ThreadUtils.scheduler.scheduleAtFixedRate(
                {
                    // 检测所有行为
                    LocationService.getInstance().lastLocation?.let { location ->
                        BusinessLogger.getInstance().info(TAG, "目的地经纬度——lat：$destLat  lng：$destLng 司机经纬度——lat：${location.lat}  lng：${location.lng}")
                        // 计算与目的地的距离(m)
                        val distance: Long = DistanceUtils.getDistance(destLat, destLng, location.lat, location.lng).toLong()
                        // Each detector keeps its own finished flag, so one that has reported or
                        // ended is skipped while the other keeps checking until stop().
                        detectors.forEach { detector -> detector.detect(distance) }
                    }
                },
                DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS, TimeUnit.MILLISECONDS
        )
    }

    /**
     * 停止监控。
     */
    private fun stop() {
        // The guard makes stop idempotent, because several of the received broadcasts can arrive
        // for the same order.
        if (started) {
            started = false
            // Passing true lets a check that is already running be interrupted.
            futureTask?.cancel(true)
            BroadcastHelper.unregister(this)
            // Removing the ID lets newInstance create a new monitor for this order later.
            monitorOrderCache.remove(orderIdToMonitor)
        }
    }

    /**
     * 判断是否符合条件
     */
    companion object {
        private const val TAG = "EndChargeDelayBehaviorMonitor"

        /** 行为监控发现检测行为时发送的广播 */
        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"
        /** 广播参数key，行为*/
        const val EXTRA_KEY_BEHAVIOR = "behavior"
        /** 无行为 */
        const val BEHAVIOR_NONE = 3
        /** 司机在目的地停留时间过长且未点结束计费 */
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1
        /** 司机远离目的地且未点结束计费 */
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2

        /** 检测间隔3000ms */
        private const val DETECT_INTERVAL_IN_MILLIS = 3000L
        /** 默认检测停留时间阈值 */
        private const val DEFAULT_STAY_DURATION = 180 //s
        /** 默认检测距离阈值 */
        private const val DEFAULT_DISTANCE_THRESHOLD = 200 /* m */

        /**
         * 已经处于监控状态的订单缓存
         */
        private val monitorOrderCache = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

        /**
         * 创建 EndChargeDelayBehaviorMonitor 实例。
         *
         * @param order 要监控的订单
         * @param distance 当前与目的地的距离，大于阈值A时不进入监控
         *
         * @return 如果满足监控条件则返回监控器实例，否则返回 null
         */
        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
            // 1、基本条件判断
            if (!order.isMonitorable) {
                return null
            }
            val toggle: ToggleEntry.Toggle = ToggleManager.getInstance().getToggle(ConfigKeys.GOING_END_CHARGE_POLICY)
            // 2、Apollo里面的开关是否打开
            if (!toggle.isAllow) {
                return null
            }
            // 3、司机当前距离终点是否大于阈值a
            if (distance > toggle.parameters?.getInt("distance_a", DEFAULT_DISTANCE_THRESHOLD) ?: DEFAULT_DISTANCE_THRESHOLD) {
                // If the parameters are null or distance_a is missing, the limit is 200; for
                // example, a distance of 250 returns null.
                return null
            }
            // 4、司机当前距离终点是否小于阈值b
            val distanceB = toggle.parameters?.getInt("distance_b", DEFAULT_DISTANCE_THRESHOLD) ?: DEFAULT_DISTANCE_THRESHOLD
            // 停留时间的检测阈值 180s
            val stayDurationInSeconds: Int = toggle.parameters?.getInt("stay_x", DEFAULT_STAY_DURATION) ?: DEFAULT_STAY_DURATION
            // When there is no last location, the distance_b check below is skipped and the
            // monitor can still be created.
            val locationService = LocationService.getInstance()
            val location = locationService.lastLocation
            // 计算与目的地的距离(m)
            if (location != null && DistanceUtils.getDistance(order.mToLat, order.mToLng, location.lat, location.lng).toLong() >= distanceB) {
                // The comparison is inclusive: with distance_b at 200, a measured 200 m returns
                // null and 199 m passes.
                return null
            }

            // This is logged before the duplicate check, so it also appears when creation is then
            // refused.
            BusinessLogger.getInstance().info(TAG, "开启监控")

            // 如果已经有了同单号的监控器则返回 null
            if (monitorOrderCache.contains(order.mOrderId)) {
                // Returns null when the order is already monitored; the ID is added only after
                // this check passes.
                return null
            }
            // stop() removes the order ID again, so the order can be monitored anew after that.
            monitorOrderCache.add(order.mOrderId)
            // distance_b becomes the threshold for both detectors, and the stay time is converted
            // from seconds to milliseconds.
            return EndChargeDelayBehaviorMonitor(order.mOrderId, order.mToLng, order.mToLat, distanceB, stayDurationInSeconds * 1000)
        }

    }

    /**
     * 行为检测器，负责检测某条件下的行为。
     */
    private abstract class BehaviorDetector {

        /** 是否已经做出了行为检测、判定 */
        private var finishFlag = false

        /**
         * 做一次行为检测、判定。
         *
         * @param distance 当前位置与目的地的距离（单位：米）
         */
        fun detect(distance: Long) {
            // 执行行为检测
            if (!finishFlag && performDetect(distance)) {
                // Once set, the flag makes every later detect call a no-op for this detector.
                finishFlag = true
            }
        }

        /**
         * 做一次行为判定，并返回判定结果。
         * <p>此方法由 detect() 方法调用。</p>
         * <p>此方法仅能被 detect() 调用。</p>
         *
         * @param distance 当前位置与目的地的距离
         *
         * @return true 该检测器的检测已结束
         */
        protected abstract fun performDetect(distance: Long): Boolean

        /**
         * 发送行为检测广播
         */
        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            // The extra carries the behavior code; only the codes 1 and 2 are sent by the
            // detectors here.
            BroadcastHelper.sendBroadcast(ACTION_END_CHARGE_BEHAVIOR_TIMEOUT) { intent ->
                intent.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum)
            }
        }

    }

    /**
     * 行为检测器，在与目的地的距离小于指定阈值的区域内，逗留时长超过已知阈值
     */
    private class StayAroundDestDetector constructor(
        private val detectDurationInMillis: Int,
        private val distanceThreshold: Int
    ) : BehaviorDetector() {

        /** 检测的停留时间结束点 */
        private val detectEndTimePoint = SystemClock.elapsedRealtime() + detectDurationInMillis

        override fun performDetect(distance: Long): Boolean {
            // Moving beyond the threshold ends this detector without a broadcast; with a threshold
            // of 200, 201 m returns true, leaving the away detector to report.
            return if (distance > distanceThreshold) {// 离开目的地
                true // 停止监测
            } else {
                // 在距离阈值内逗留时长超过已知阈值，发送行为监测广播
                if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                    notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                    return true
                }
                false
            }
        }

    }

    /**
     * 行为检测器，与目的地的距离大于指定阈值时发送行为检测广播
     */
    private class StayAwayFromDestDetector constructor(
        private val distanceThreshold: Int
    ) : BehaviorDetector() {

        override fun performDetect(distance: Long): Boolean {
            // A distance equal to the threshold counts as near: with a threshold of 200, 200 m
            // returns false and 201 m triggers the broadcast.
            return if (distance > distanceThreshold) {
                //与目的地的距离大于指定阈值的区域内，发送行为监测广播
                notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
                true
            } else {
                false // 继续检测
            }
        }

    }

}
