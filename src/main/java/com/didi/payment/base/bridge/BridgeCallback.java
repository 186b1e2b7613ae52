/*
 * Callback that a BridgeDelegate implementation hands a BridgeMessage to.
 */
package com.didi.payment.base.bridge;

public interface BridgeCallback {
    void onMessage(BridgeMessage message);
}
