/*
 * Stand-in for the eidlink NFC ID-card reader SDK: hears whether a reader came up.
 */
package com.eidlink.idocr.sdk.listener;

public interface OnInitListener {
    void onSuccess();

    void onFailure(int code);
}
