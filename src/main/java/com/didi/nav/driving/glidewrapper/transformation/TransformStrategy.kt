/*
 * Gives transform strategies integer codes inside an annotation kept only in source, so it can
 * mark Int parameters and fields without reaching compiled classes.
 */
package com.didi.nav.driving.glidewrapper.transformation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@MustBeDocumented
annotation class TransformStrategy {

    companion object {
        /**
         * NONE is -1, outside the 1 to 9 range the other codes use.
         */
        const val NONE = -1

        const val OPTIONAL_CENTER_CROP = 1
        const val OPTIONAL_CENTER_INSIDE = 2
        const val OPTIONAL_CIRCLE_CROP = 3
        const val OPTIONAL_FIT_CENTER = 4
        const val CENTER_CROP = 5
        const val CENTER_INSIDE = 6
        const val CIRCLE_CROP = 7
        const val FIT_CENTER = 8
        const val CIRCLE_SHAPE = 9

    }

}
