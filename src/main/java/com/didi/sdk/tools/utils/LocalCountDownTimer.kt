package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Counts down on the main thread: every [countDownInterval] ms a tick with the time left (onCountdownTick, which
 * hands it to onTick), then onFinish when the time is up. cancel stops it.
 */
abstract class LocalCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var stopAt = 0L
    private var cancelled = false

    private val tick = object : Runnable {
        override fun run() {
            if (cancelled) return
            val left = stopAt - SystemClock.elapsedRealtime()
            if (left <= 0) {
                onZeroTimeTick(0)
                onFinish()
            } else {
                onCountdownTick(left)
                handler.postDelayed(this, minOf(countDownInterval, left))
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    open fun onCountdownTick(millisUntilFinished: Long) {
        onTick(millisUntilFinished)
    }

    /** The tick with no time left, just before onFinish. */
    open fun onZeroTimeTick(millisUntilFinished: Long) {}

    @Synchronized
    fun start(): LocalCountDownTimer {
        cancelled = false
        handler.removeCallbacks(tick)
        stopAt = SystemClock.elapsedRealtime() + millisInFuture
        handler.post(tick)
        return this
    }

    @Synchronized
    fun cancel() {
        cancelled = true
        handler.removeCallbacks(tick)
    }
}
