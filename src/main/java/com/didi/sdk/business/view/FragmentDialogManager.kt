package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows dialog fragments; a missing fragment manager or one whose state is saved shows nothing.
 */
class FragmentDialogManager private constructor() {

    /**
     * @param priority the dialog's rank; every caller shows at 0
     */
    fun show(fragmentManager: FragmentManager?, dialog: DialogFragment, priority: Int) {
        // DialogFragment.show commits a transaction, and a commit after the state is saved throws.
        // In that case the dialog is dropped instead.
        if (fragmentManager == null || fragmentManager.isStateSaved) {
            return
        }
        // Dialogs of one class share this tag.
        dialog.show(fragmentManager, dialog.javaClass.simpleName)
    }

    companion object {
        private val instance = FragmentDialogManager()

        @JvmStatic
        fun getInstance(): FragmentDialogManager = instance
    }
}
