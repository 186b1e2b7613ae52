/*
 * Mode constants. NONE is 0, which matches the default value of an unset Java int.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingMode {
    int MODE_ON = 1;
    int MODE_OFF = 2;
    int MODE_NONE = 0;
}
