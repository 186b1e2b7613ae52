package com.didi.sdk.business.api.push

/**
 * A DMC push message: its type and its payload, parsed to the listener's type. Callers read the
 * payload as `msg` or as `data`: both are the same payload.
 */
class DmcMsg<T>(val msgType: Int, val msg: T) {

    val data: T
        get() = msg
}
