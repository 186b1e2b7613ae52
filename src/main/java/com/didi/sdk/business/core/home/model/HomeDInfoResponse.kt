package com.didi.sdk.business.core.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The answer of the home request, dInfo.
 */
class HomeDInfoResponse : BaseNetResponse() {
    /**
     * Null when the answer carries no home data, so callers must check it before use.
     */
    var data: HomePageInfo? = null

    /**
     * The side bar's entries, kept by SideBarCache.
     */
    class SideBarResponse {
        var title: String? = null
        var items: List<SideBarItem>? = null
    }

    class SideBarItem {
        var name: String? = null
        var url: String? = null
    }
}
