/*
 * Turns a configured list of boom time ranges into a status for the listener: NONE,
 * ORDER_BOOM_COMING or ORDER_BOOMING. refreshConfig posts the new config through ThreadUtils, and
 * checkBoomStatus compares server time in seconds against the range that applies now. Each check
 * cancels the pending task and may post it again, delayed to the next boundary, so at most one
 * recheck waits at a time.
 */
package com.didi.sdk.business.core.assistantwindow.orderboom

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.model.BusinessSubState
import com.didi.sdk.business.core.assistantwindow.util.AssistantWindowLog
import com.didi.sdk.tools.utils.ThreadUtils

class OrderBoomChecker(private val listener: OnOrderBoomStatusChangeListener) {

    interface OnOrderBoomStatusChangeListener {
        fun onChanged(status: Int)
    }

    private var config: OrderBoomConf? = null

    /**
     * The comparison and the assignment both run inside the posted block; a config equal to the
     * current one causes no recheck and no listener call.
     */
    fun refreshConfig(config: OrderBoomConf?) {
        ThreadUtils.post {
            if (this.config == config) {
                return@post
            }
            this.config = config
            checkBoomStatus()
        }
    }

    private fun checkBoomStatus() {
        // Cancels any pending recheck first, so the rescheduling below never leaves two tasks
        // queued.
        removeCheckBoomStatusTask()

        val serverConfig = ConfigService.getInstance().serverConfig
        val serverTime = serverConfig.currentTimeInSeconds()
        val range = getLatestBoomRange(serverTime)
        val timeDiff = config?.getTimeDiff() ?: 0L

        BusinessLogger.getInstance().info(AssistantWindowLog.TAG, "range: $range, serverTime: $serverTime, diff: $timeDiff")

        if (range == null) {
            listener.onChanged(BusinessSubState.NONE)
        } else {
            val startTime = range.getStartTime() ?: 0L
            val endTime = range.getEndTime() ?: 0L
            // start time shifted earlier by the configured diff
            val startTimeCorrect = startTime - timeDiff

            // Each branch reschedules the single task for the next boundary, so status moves NONE →
            // ORDER_BOOM_COMING → ORDER_BOOMING → NONE; e.g. start 1000, diff 60, serverTime 900
            // gives NONE and a recheck after 40 s at 940.
            when {
                serverTime < startTimeCorrect -> {
                    listener.onChanged(BusinessSubState.NONE)
                    // Range boundaries are in seconds and postDelayed takes milliseconds, hence
                    // the factor 1000.
                    val delay = (startTimeCorrect - serverTime) * 1000
                    ThreadUtils.postDelayed(checkBoomStatusTask, delay)
                }
                serverTime < startTime -> {
                    listener.onChanged(BusinessSubState.ORDER_BOOM_COMING)
                    val delay = (startTime - serverTime) * 1000
                    ThreadUtils.postDelayed(checkBoomStatusTask, delay)
                }
                serverTime < endTime -> {
                    listener.onChanged(BusinessSubState.ORDER_BOOMING)
                    val delay = (endTime - serverTime) * 1000
                    ThreadUtils.postDelayed(checkBoomStatusTask, delay)
                }
                else -> {
                    // Past the end of the range no recheck is posted, so the status changes again
                    // only after another refreshConfig call.
                    listener.onChanged(BusinessSubState.NONE)
                }
            }
        }
    }

    /**
     * Kept as one instance so that removeCallbacks can find and cancel it.
     */
    private val checkBoomStatusTask = Runnable {
        checkBoomStatus()
    }

    private fun removeCheckBoomStatusTask() {
        ThreadUtils.removeCallbacks(checkBoomStatusTask)
    }

    /**
     * Returns the first range whose end is after currentTime and whose previous range ended at or
     * before it (0 for the first range); e.g. ends 100 and 200 at time 150 pick the second, and
     * time 250 gives null.
     */
    private fun getLatestBoomRange(currentTime: Long): OrderBoomConf.BoomRange? {
        val list = config?.getBoomRanges()
        if (list.isNullOrEmpty()) {
            return null
        }
        config?.getBoomRanges()?.forEachIndexed { index, it ->
            val before = config?.getBoomRanges()?.getOrNull(index - 1)
            val beforeEnd = before?.getEndTime() ?: 0L
            val nowEnd = it.getEndTime() ?: 0L
            if (beforeEnd <= currentTime && nowEnd > currentTime) {
                return it
            }
        }
        return null
    }

}
