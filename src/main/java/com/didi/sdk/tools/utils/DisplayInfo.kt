package com.didi.sdk.tools.utils

import android.annotation.SuppressLint
import com.didi.sdk.tools.utils.resources.appResource

/**
 * The screen's size and the status bar's height, in px.
 */
object DisplayInfo {

    @JvmStatic
    fun getScreenWidth(): Int = appResource.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = appResource.displayMetrics.heightPixels

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(): Int {
        val id = appResource.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) appResource.getDimensionPixelSize(id) else 0
    }
}
