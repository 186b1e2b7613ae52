/*
 * Int event codes. The values skip 3, 6, 9 and 10, so they are not a dense range.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingEventCode {
    int EVENT_BASE_CODE = 2011;
    int EVENT_START = 1;
    int EVENT_ARRIVE = 2;
    int EVENT_FINISH = 4;
    int EVENT_CANCEL = 5;
    int EVENT_PAY = 7;
    int EVENT_PAYMENT = 8;
    int EVENT_PRODUCT = 11;
    int EVENT_PASSENGER = 12;
}
