package com.didi.sdk.tools.utils

import android.app.Activity

object ActivityUtils {

    /** No activity counts as finished. */
    @JvmStatic
    fun isActivityFinished(activity: Activity?): Boolean =
        activity == null || activity.isFinishing || activity.isDestroyed
}
