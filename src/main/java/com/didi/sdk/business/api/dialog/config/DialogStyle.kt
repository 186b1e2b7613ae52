/*
 * Marks an Int as a dialog style, HH being 1 and KF 2; it is checked only at source level.
 */
package com.didi.sdk.business.api.dialog.config

@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class DialogStyle {
    companion object {
        const val HH = 1
        const val KF = 2
    }
}
