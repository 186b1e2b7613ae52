/*
 * Listener that is handed a single boolean state whenever that state changes.
 */
package com.didi.sdk.map.mappoiselect.callback;

public interface FlagCallback {
    void onStateChanged(boolean state);
}
