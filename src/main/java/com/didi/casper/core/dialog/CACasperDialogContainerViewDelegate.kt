/*
 * Optional hook for supplying a dialog container layout; by default it returns null.
 */
package com.didi.casper.core.dialog

import androidx.constraintlayout.widget.ConstraintLayout

interface CACasperDialogContainerViewDelegate {

    fun createDialogContainer(): ConstraintLayout? {
        return null
    }

}
