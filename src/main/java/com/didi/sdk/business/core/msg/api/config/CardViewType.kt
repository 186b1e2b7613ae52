/*
 * Declares four integer view-type constants, 0 to 3, on an annotation that is kept at runtime.
 */
package com.didi.sdk.business.core.msg.api.config

/**
 * View types of the message cards.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class CardViewType {

    companion object {
        const val HOLDER_TYPE_TEXT = 0
        const val HOLDER_TYPE_BROADCAST = 1
        const val HOLDER_TYPE_PIC = 2
        const val HOLDER_TYPE_SERVICE_NOTICE = 3
    }
}
