package com.didi.speech.res.logger

import android.util.Log

/**
 * The speech-resource module's debug log; silent until enabled.
 */
object log {
    private const val TAG = "SpeechRes"

    /**
     * Volatile, so setEnabled from any thread takes effect in d.
     */
    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun d(msg: String) {
        if (enabled) {
            Log.d(TAG, msg)
        }
    }
}
