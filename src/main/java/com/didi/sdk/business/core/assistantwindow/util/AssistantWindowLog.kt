package com.didi.sdk.business.core.assistantwindow.util

/**
 * The dock's log tag.
 */
object AssistantWindowLog {
    /**
     * One tag for every dock log, so they can be filtered together.
     */
    const val TAG = "AssistantWindow"
}
