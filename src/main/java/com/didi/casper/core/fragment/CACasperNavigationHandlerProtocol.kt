package com.didi.casper.core.fragment

import androidx.fragment.app.Fragment

/**
 * Gives a Casper page the information it was opened with.
 */
interface CACasperNavigationHandlerProtocol {
    /**
     * May return null, and then the fragment's pageInfo stays null.
     */
    fun queryInfoForFragment(fragment: Fragment): Map<String, Any?>?
}
