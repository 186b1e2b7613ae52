package com.didi.sdk.business.core.msg.api

/**
 * Lets the host app decide whether the message center may speak a message.
 */
interface MsgTTSInterceptorServiceProvider {

    /**
     * Must return an interceptor; the type allows no null.
     */
    fun getITTSInterceptor(): IMsgCenterTTSInterceptor

    abstract class IMsgCenterTTSInterceptor {
        /**
         * True blocks the message's speech.
         */
        abstract fun isIntercepted(isEmergencyType: Boolean): Boolean
    }
}
