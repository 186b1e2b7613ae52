package com.didi.sdk.business.view

/**
 * The dialog manager under its other name: the same one as [FragmentDialogManager].
 */
object DialogManager {

    /**
     * Both names hand out the one FragmentDialogManager instance.
     */
    @JvmStatic
    fun getInstance(): FragmentDialogManager = FragmentDialogManager.getInstance()
}
