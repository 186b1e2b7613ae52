package com.didi.sdk.business.core.msg.api.model

/**
 * The message box pages; each tab is one page.
 */
class PagerInfo {

    /**
     * Carries no fields here; a tab is only held in lists.
     */
    class Tab
}
