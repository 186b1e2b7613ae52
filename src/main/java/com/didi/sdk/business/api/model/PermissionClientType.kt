/*
 * Source-retained marker for permission client type codes; HH and KF take the same values, 1 and
 * 2, as PayTheme.
 */
package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class PermissionClientType {

    companion object {
        const val HH = 1
        const val KF = 2
    }

}
