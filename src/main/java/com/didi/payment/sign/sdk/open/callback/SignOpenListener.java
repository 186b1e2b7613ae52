/*
 * Extends the code-based callback with separate no-argument success and cancel notifications.
 */
package com.didi.payment.sign.sdk.open.callback;

public interface SignOpenListener extends SignOpenCallback {
    void onSuccess();

    void onCancel();
}
