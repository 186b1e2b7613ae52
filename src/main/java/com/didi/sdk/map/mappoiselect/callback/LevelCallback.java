/*
 * Listener that is handed the new integer level whenever it changes.
 */
package com.didi.sdk.map.mappoiselect.callback;

public interface LevelCallback {
    void onLevelChanged(int level);
}
