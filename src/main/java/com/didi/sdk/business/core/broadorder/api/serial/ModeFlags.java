/*
 * Named integer mode values; MODE_B is below MODE_A.
 */
package com.didi.sdk.business.core.broadorder.api.serial;

public interface ModeFlags {
    int MODE_B = 3;
    int MODE_A = 4;
}
