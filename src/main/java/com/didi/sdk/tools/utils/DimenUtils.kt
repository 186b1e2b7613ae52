package com.didi.sdk.tools.utils

import com.didi.sdk.tools.utils.resources.pxFloat

/**
 * Sizes in px.
 */
object DimenUtils {

    @JvmStatic
    fun getScreenHeight(): Int = DisplayInfo.getScreenHeight()

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp.pxFloat
}
