package com.didi.sdk.business.api.push

/**
 * A message-center push: its type and its payload, read as [msg] or, by other callers, as [data] (the same value).
 */
class DmcMsg<T>(val msgType: Int, val msg: T) {
    /**
     * Another name for msg: both return the same value.
     */
    val data: T
        get() = msg
}
