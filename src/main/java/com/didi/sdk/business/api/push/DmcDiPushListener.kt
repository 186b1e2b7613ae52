/*
 * Generic push listener contract: it names several integer message types and handles typed DmcMsg
 * payloads, possibly throwing any Throwable.
 */
package com.didi.sdk.business.api.push

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface DmcDiPushListener<T> {

    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMsg<T>)
    fun getTargetMsgTypes(): IntArray
}
