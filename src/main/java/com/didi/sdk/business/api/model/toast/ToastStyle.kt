/*
 * Marks Int parameters, fields and functions as Toast style values drawn from the constants below;
 * discarded after compilation.
 */
package com.didi.sdk.business.api.model.toast

/**
 * describe ： Toast样式类型
 */
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
annotation class ToastStyle {
    companion object {

        const val HH = 1

        /**
         * ToastConfig.Builder falls back to KF when toastStyle is never set.
         */
        const val KF = 2
    }
}
