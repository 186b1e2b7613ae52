/*
 * Yes/no state kept as an int, zero meaning no.
 */
package com.didi.sdk.business.core.broadorder.api.serial;

public interface StateFlags {
    int NO = 0;
    int YES = 1;
}
