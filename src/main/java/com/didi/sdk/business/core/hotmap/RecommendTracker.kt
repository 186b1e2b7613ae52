package com.didi.sdk.business.core.hotmap

import com.didi.sdk.business.api.TrackManager

/**
 * Tracking of the hot-map recommend rows.
 */
object RecommendTracker {

    /** A recommend card's navigation was tapped; its tags go with the event. */
    @JvmStatic
    fun reportClick(tags: List<String>?) {
        // Null tags give an empty value; tags a and b are sent as "a,b".
        TrackManager.getInstance().trackEvent("hh_hotmap_recommend_navi_ck", mapOf("tags" to tags.orEmpty().joinToString(",")))
    }
}
