/*
 * Lets a caller query two boolean conditions: whether something is showing and whether it is
 * ready.
 */
package com.didi.sdk.map.mappoiselect.callback;

public interface StateProvider {
    boolean isShowing();
    boolean isReady();
}
