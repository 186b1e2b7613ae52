/*
 * A single callback that reports an outcome as an integer code, a message and a data string.
 */
package com.didi.payment.sign.sdk.open.callback;

public interface SignOpenCallback {
    void onResult(int code, String message, String data);
}
