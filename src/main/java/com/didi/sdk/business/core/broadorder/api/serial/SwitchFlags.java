/*
 * On/off switch kept as an int, zero meaning off.
 */
package com.didi.sdk.business.core.broadorder.api.serial;

public interface SwitchFlags {
    int OFF = 0;
    int ON = 1;
}
