package com.didi.sdk.business.core.dispatch.model

import com.didi.sdk.business.api.DialogServiceProvider
import com.google.gson.annotations.SerializedName

/**
 * A dispatch message of the message center.
 */
class DispatchDmcData {

    /**
     * The payload: which dispatch it is and its status, the hook as a JSON string ([ExceptionInfo]), and the
     * red-envelope pop when the dispatch has one.
     */
    data class Data(
        @SerializedName("dispatch_id") val dispatchId: String? = null,
        @SerializedName("dispatch_status") val dispatchStatus: Int? = null,
        @SerializedName("json") val json: String? = null,
        @SerializedName("pop_info") val popInfo: PopInfo? = null
    )

    /** The hook: the dialog to show. */
    data class ExceptionInfo(
        @SerializedName("dialog_info") val dialogInfo: DialogServiceProvider.DialogInfo? = null
    )

    /** The red-envelope pop: title, text and its button's text. */
    data class PopInfo(
        @SerializedName("title") val title: String? = null,
        @SerializedName("content") val content: String? = null,
        @SerializedName("button_text") val buttonText: String? = null
    )
}
