package com.didi.sdk.business.core.statedetection.data

import com.google.gson.JsonElement

/**
 * What the state-detection page shows beside the result: the cyborg orders and the hot-map recommendations, each
 * as the server gave it, null when its request failed.
 */
data class CommonDataBean(
    val cyBorgOrder: JsonElement? = null,
    val hotMapRecommend: JsonElement? = null
)
