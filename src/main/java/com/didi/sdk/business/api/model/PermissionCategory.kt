/*
 * Source-retained marker for values that hold one of the permission category codes.
 */
package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class PermissionCategory {

    companion object {
        /**
         * Codes fill 1 to 5 with no gaps but are not declared in numeric order.
         */
        const val CALENDAR = 1
        const val CAMERA = 2
        const val SDCARD = 5
        const val PHONE_INFO = 4
        const val LOCATION = 3
    }

}
