package com.didi.sdk.tools.utils

import android.os.SystemClock

/**
 * Drops taps that follow the last one within half a second.
 */
object ClickUtils {

    private const val INTERVAL = 500L
    private var last = 0L

    /** True when this tap comes too soon after the last accepted one; an accepted tap starts a new window. */
    @JvmStatic
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (last != 0L && now - last < INTERVAL) {
            return true
        }
        last = now
        return false
    }
}
