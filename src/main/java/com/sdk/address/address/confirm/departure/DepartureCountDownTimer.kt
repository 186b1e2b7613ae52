package com.sdk.address.address.confirm.departure

import android.os.CountDownTimer

class DepartureCountDownTimer {

    var mCountDownTimerListener: CountDownTimerListener? = null

    /**
     * 设置CountDownTimer的开始和结束事件间隔 总5秒 每次时间间隔1000毫秒
     */
    private var mCountDownTimer: CountDownTimer? = object : CountDownTimer(TIME_TOTAL, TIME_INTERVAL) {
        // With TIME_TOTAL 5000 and TIME_INTERVAL 1000, this fires about 5 seconds after start;
        // stop cancels it first. A finished countdown may be started again.
        override fun onFinish() {
            isCountDownTimerStart = false
            mCountDownTimerListener?.onCountDownFinish()
        }

        override fun onTick(millisUntilFinished: Long) {

        }
    }
    /**
     * Guards start so a second call while counting neither restarts the timer nor resets the
     * button text; stop and the finish clear it.
     */
    private var isCountDownTimerStart = false

    fun start(resetButtonText: String) {
        if (!isCountDownTimerStart) {
            isCountDownTimerStart = true
            mCountDownTimerListener?.setButtonText(resetButtonText)
            mCountDownTimer?.start()
        }
    }

    fun stop() {
        mCountDownTimerListener?.resetButtonText()
        mCountDownTimer?.cancel()
        isCountDownTimerStart = false
    }

    companion object {

        const val TIME_INTERVAL = 1000L //以1000毫秒为时间间隔
        const val TIME_TOTAL = 5000L // 总5秒
    }
}
