package com.didi.sdk.business.core.msg.api.model

/**
 * A message for the driver, parsed from a push; mUid is the driver it was received for.
 */
class HomeMsg {
    var title: String? = null
    var content: String? = null
    var imageUrl: String? = null
    /**
     * The driver this message was received for.
     */
    var mUid: String? = null
}
