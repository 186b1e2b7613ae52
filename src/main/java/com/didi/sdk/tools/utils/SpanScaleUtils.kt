package com.didi.sdk.tools.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan

/**
 * Sizes of symbols within a text: the range [startIndex, endIndex) of the span is scaled or given a size.
 */
object SpanScaleUtils {

    @JvmStatic
    fun applySymbolScale(span: SpannableString, startIndex: Int, endIndex: Int, scale: Float): SpannableString {
        span.setSpan(RelativeSizeSpan(scale), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    @JvmStatic
    fun applySymbolFontSize(span: SpannableString, startIndex: Int, endIndex: Int, sizeInPx: Float): SpannableString {
        span.setSpan(AbsoluteSizeSpan(sizeInPx.toInt()), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
