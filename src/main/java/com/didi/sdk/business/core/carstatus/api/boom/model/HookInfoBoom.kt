package com.didi.sdk.business.core.carstatus.api.boom.model

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.google.gson.annotations.SerializedName

/**
 * The order-boom hook the server answers a start-off with: the dialog's status (3: one button, which sets a
 * calendar notice and goes online; else two), its title (a "%s" slot shows the countdown, in seconds), the
 * privileges it lists, the buttons' texts and the notice to set.
 */
class HookInfoBoom {
    /**
     * 0 when the server leaves it out, which counts as the two-button form.
     */
    @SerializedName("status")
    var status: Int = 0

    @SerializedName("title")
    var title: String? = null

    /**
     * In seconds; null when the server sends no countdown.
     */
    @SerializedName("countdown")
    var countdown: Long? = null

    @SerializedName("privilege_infos")
    var privilegeInfos: List<PrivilegeInfo>? = null

    @SerializedName("single_button_text")
    var singleButtonText: String? = null

    @SerializedName("left_button_text")
    var leftButtonText: String? = null

    @SerializedName("right_button_text")
    var rightButtonText: String? = null

    /**
     * Read for status 3, whose one button sets this notice.
     */
    @SerializedName("calendar_notice_info")
    var calendarNoticeInfo: CalendarNoticeInfo? = null

    /** One privilege: its title, its text (numbers in it are highlighted) and its tags. */
    class PrivilegeInfo {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("content")
        var content: String? = null

        @SerializedName("tags")
        var tags: List<TagInfo>? = null
    }
}
