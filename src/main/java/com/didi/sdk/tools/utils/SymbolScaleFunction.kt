/*
 * Wraps a fixed relative scale as a function of span, start and end, passing them to
 * SpanScaleUtils.applySymbolScale and returning its result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

//region: 符号相对缩放
private class SymbolScaleFunction(private val symbolScale: Float):(SpannableString, Int, Int)->SpannableString{
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return SpanScaleUtils.applySymbolScale(srcSpanNoEmpty,startIndex,endIndex,symbolScale)
    }
}
//endregion
