/*
 * Wraps a fixed pixel size as a function of span, start and end, passing all four to
 * SpanScaleUtils.applySymbolFontSize and returning its result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

//region: 符号绝对字号（px）
private class SymbolFontSizeFunction(private val symbolFontSizeInPx: Float) :
    (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return SpanScaleUtils.applySymbolFontSize(srcSpanNoEmpty, startIndex, endIndex,symbolFontSizeInPx)
    }
}
//endregion
