package com.didi.sdk.business.core.hotmap.mode

/**
 * A recommended place of the hot map: its title and where it is, how far, and its extra info, tags and labels.
 */
class RewardRecommend {
    var title: String? = null
    /**
     * Where the place is; 0.0 when the field is absent.
     */
    var lat: Double = 0.0
    var lng: Double = 0.0
    var distanceDesc: String? = null
    var extraInfo: List<String>? = null
    var tags: List<String>? = null
    var labels: List<String>? = null
}
