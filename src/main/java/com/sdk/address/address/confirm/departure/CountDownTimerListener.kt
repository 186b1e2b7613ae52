package com.sdk.address.address.confirm.departure

/**
 * What the departure confirmation hears from its count-down: the button text to show while counting, the text to
 * restore, and the end of the count (which confirms the departure).
 */
interface CountDownTimerListener {
    /**
     * Called once when the count reaches its end.
     */
    fun onCountDownFinish()

    fun setButtonText(text: String)

    /**
     * Puts back the text the count-down replaced.
     */
    fun resetButtonText()
}
