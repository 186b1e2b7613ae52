/*
 * Listener contract whose single method takes an isOffline flag when push starts.
 */
package com.didi.sdk.business.api.push

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface

@ServiceProviderInterface
interface OnStartPushListener {

    fun onStartPush(isOffline: Boolean)

}
