package com.didi.sdk.the_one_executors.utils

import android.util.Log

/**
 * The executors' log: a message is written to the Android log under the executors' tag.
 */
object LogUtil {
    private const val TAG = "TheOneExecutors"

    fun String.e() {
        Log.e(TAG, this)
    }
}
