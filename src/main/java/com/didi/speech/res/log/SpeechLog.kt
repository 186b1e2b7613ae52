package com.didi.speech.res.log

import android.util.Log

/**
 * The speech-resource module's info and error log.
 */
object SpeechLog {
    /**
     * Same tag as the debug log, so both show under one filter.
     */
    private const val TAG = "SpeechRes"

    @JvmStatic
    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
