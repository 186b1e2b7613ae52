/*
 * Push listener contract: it names one integer message type and handles a nullable message string,
 * possibly throwing any Throwable.
 */
package com.didi.sdk.business.api.push

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface CommonDiPushListener {

    fun getTargetMsgType(): Int
    @Throws(Throwable::class)
    fun onReceived(msg: String?)
}
