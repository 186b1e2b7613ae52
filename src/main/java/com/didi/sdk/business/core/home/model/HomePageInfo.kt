package com.didi.sdk.business.core.home.model

/**
 * The home page's data, as the home request (dInfo) answers it: the header row's info.
 */
class HomePageInfo {
    /**
     * Null when the answer has no header; its title and subTitle may also be null.
     */
    var header: HeaderInfo? = null

    /**
     * The header row at the top of the home list.
     */
    class HeaderInfo {
        var title: String? = null
        var subTitle: String? = null
    }
}
