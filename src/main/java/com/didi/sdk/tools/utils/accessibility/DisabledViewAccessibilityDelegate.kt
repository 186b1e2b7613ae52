package com.didi.sdk.tools.utils.accessibility

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Keeps a view out of accessibility: its events are not sent and it takes no actions; the rest goes to [wrapped].
 */
class DisabledViewAccessibilityDelegate(private val wrapped: View.AccessibilityDelegate) : View.AccessibilityDelegate() {

    override fun sendAccessibilityEvent(host: View, eventType: Int) {
    }

    override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent) {
    }

    override fun performAccessibilityAction(host: View, action: Int, args: android.os.Bundle?): Boolean = false

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        wrapped.onInitializeAccessibilityNodeInfo(host, info)
    }
}
