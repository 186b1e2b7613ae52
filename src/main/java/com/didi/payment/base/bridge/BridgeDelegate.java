/*
 * Transport behind WebBridge: sends a tagged request or registers a listening callback.
 */
package com.didi.payment.base.bridge;

import android.content.Context;

public interface BridgeDelegate {
    void send(Context context, String tag, BridgeCallback callback);

    void listen(BridgeCallback callback);
}
