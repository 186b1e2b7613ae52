/*
 * A source-retained annotation for parameters, fields and functions, whose companion defines three
 * integer constants numbered 0 to 2.
 */
package com.didi.sdk.business.core.modesettings.api.model

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class ModeOpenSource {

    companion object {
        const val NORMAL = 0
        const val FAIL_DIALOG = 1
        const val OTHER = 2
    }
}
