package com.didi.sdk.tools.utils

import android.graphics.Color
import kotlin.math.roundToInt

object ColorUtils {

    /** The colour with its alpha set to [factor] of full (0 transparent, 1 opaque). */
    @JvmStatic
    fun adjustAlpha(color: Int, factor: Float): Int =
        Color.argb((255 * factor).roundToInt().coerceIn(0, 255), Color.red(color), Color.green(color), Color.blue(color))
}
