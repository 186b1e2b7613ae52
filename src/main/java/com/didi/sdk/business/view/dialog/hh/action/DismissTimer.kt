package com.didi.sdk.business.view.dialog.hh.action

import com.didi.sdk.tools.utils.LocalCountDownTimer

class DismissTimer(showDurationMillis: Long, millisInFuture: Long, countDownInterval: Long,
                   private val fragment: AbsDialogFragment) : LocalCountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Integer division truncates, so 4500 ms gives 4 seconds.
     */
    val showDurationInSecond: Long = showDurationMillis / 1000

    override fun onTick(millisUntilFinished: Long) {
        // Seconds left round up, so a tick a few ms late still counts the whole second; a tick
        // with no time left ends the timer itself and reports finish.
        val remaining = (millisUntilFinished + 999) / 1000
        if (remaining > 0) {
            // Elapsed seconds are total minus remaining, e.g. 5 − 3 = 2.
            fragment.onDismissTimerTick(remaining.toInt(), (showDurationInSecond - remaining).toInt())
        } else {
            cancel()
            onFinish()
        }
    }

    override fun onFinish() {
        fragment.onDismissTimerFinished(showDurationInSecond)
    }
}
