package com.didi.unifylogin.utils;

/**
 * The steps of the login flow, by the page that shows each.
 */
public enum LoginState {
    /**
     * The only constant, so every non-null getState() returns it.
     */
    STATE_NAME_ACTION
}
