package com.didi.sdk.business.core.home.model

/**
 * The center popup: its icon, title, content and button, and the url the button opens.
 */
class HomeCenterDialogModel {
    /**
     * The url the button opens; null when the popup JSON gives none.
     */
    var icon: String? = null
    var title: String? = null
    var content: String? = null
    var buttonText: String? = null
    var jumpUrl: String? = null
}
