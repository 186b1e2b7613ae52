/*
 * Annotation for int parameters, fields or functions that hold one of the sub-state constants
 * below; SOURCE retention drops it from compiled classes.
 */
package com.didi.sdk.business.core.assistantwindow.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class BusinessSubState {
    companion object {
        const val ORDER_BOOM_COMING = -1
        const val NONE = 0
        const val ORDER_BOOMING = 1
    }
}
