/*
 * Level constants. LOW is 0, so numeric order does not follow the HIGH, MID, LOW naming.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingLevel {
    int LEVEL_HIGH = 1;
    int LEVEL_MID = 2;
    int LEVEL_LOW = 0;
}
