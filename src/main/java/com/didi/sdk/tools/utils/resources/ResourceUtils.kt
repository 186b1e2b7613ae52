/*
 * Kotlin shortcuts for screen sizes, dp-to-pixel conversion and resource lookups. String,
 * drawable, dimension and color lookups read appContext or appResource, so setupAppContext must
 * run before them; dp conversion uses system display metrics instead.
 */
package com.didi.sdk.tools.utils.resources

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.utils.DisplayInfo
import android.content.res.Resources

val statusBarHeight: Int get() = DisplayInfo.getStatusBarHeight()

val screenWidth: Int get() = DisplayInfo.getScreenWidth()

val screenHeight: Int get() = DisplayInfo.getScreenHeight()

/**
 * Truncates rather than rounds: 1.5 dp at density 2.625 is 3.9375 and yields 3.
 */
val Number.px: Int get() = pxFloat.toInt()

val Number.pxFloat: Float get() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
)

/**
 * Ids of zero or below give an empty string without a lookup.
 */
val Int.string: String get() = if (this <= 0) "" else appContext.getString(this)

fun Int.string(vararg params: Any?): String =
    if (this <= 0) "" else appResource.getString(this, *params)

val Int.drawable: Drawable? get() = ContextCompat.getDrawable(appContext, this)

val Int.dimensionPixelSize: Int get() = appResource.getDimensionPixelSize(this)

/**
 * Ids of zero or below give 0, which is fully transparent.
 */
val Int.color: Int get() =
    if (this <= 0) 0 else ContextCompat.getColor(appContext, this)

val String?.color: Int get() = color()

/** get color from colorString */
fun String?.color(default: Int = Color.TRANSPARENT): Int =
    this?.let { runCatching { Color.parseColor(this) }.getOrDefault(default) } ?: default

/** get color from either colorString or the color resource default, colorString take priority than default */
fun String?.colorOrDefaultRes(default: Int = android.R.color.transparent): Int =
    this?.let { runCatching { Color.parseColor(this) }.getOrDefault(default.color) }
            ?: default.color
