package com.didi.sdk.business.core.home.model

/**
 * The payload of the center popup push (DMC 991003): the popup, as JSON.
 */
class HomeCenterDialogMsg {
    /**
     * The whole popup as one JSON string, not as nested fields.
     */
    var msgJson: String? = null
}
