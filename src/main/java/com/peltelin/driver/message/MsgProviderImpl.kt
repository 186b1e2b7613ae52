/*
 * Registered through the service-provider annotation as the TTS interceptor provider. It hands out
 * a new TTSInterceptor on every call.
 */
package com.peltelin.driver.message

import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(MsgTTSInterceptorServiceProvider::class)
class MsgProviderImpl : MsgTTSInterceptorServiceProvider {

    override fun getITTSInterceptor(): MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor {
        return TTSInterceptor()
    }
}
