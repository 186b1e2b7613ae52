/*
 * Picks background colors from an optional style, falling back to caller-supplied start and end
 * colors, and resolves its border color through ResourceUtils with a default resource.
 */
package com.didi.sdk.business.core.home.orderboom.date

import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.ResourceUtils

fun PrivilegeListResponse.PrivilegeData.BaseStyle?.getBgColors(startColor: String, endColor: String): List<String> {
    // A non-empty solidColor wins even when both gradient ends are set, giving a one-item list.
    return if (!this?.solidColor.isNullOrEmpty()) {
        arrayListOf(this?.solidColor!!)
    } else if (!this?.startColor.isNullOrEmpty() && !this?.endColor.isNullOrEmpty()) {
        arrayListOf(this?.startColor!!, this.endColor!!)
    } else if (!this?.startColor.isNullOrEmpty()) {
        arrayListOf(this?.startColor!!)
    } else if (!this?.endColor.isNullOrEmpty()) {
        arrayListOf(this?.endColor!!)
    } else {
        // A null receiver, or all three fields empty, yields the two given fallback colors.
        arrayListOf(startColor, endColor)
    }
}

fun PrivilegeListResponse.PrivilegeData.BaseStyle?.getBorderColor(default: Int = R.color.transparent): Int {
    return ResourceUtils.getColor(this?.borderColor, default)
}
