/*
 * Source-retained marker annotation that limits parameters, fields and functions to the pay theme
 * codes HH and KF.
 */
package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class PayTheme {

    companion object {
        const val HH = 1
        const val KF = 2
    }

}
