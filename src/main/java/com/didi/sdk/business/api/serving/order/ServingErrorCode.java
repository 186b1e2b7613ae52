/*
 * Int error codes. ERROR_BASE equals EVENT_BASE_CODE in ServingEventCode; both are 2011.
 */
package com.didi.sdk.business.api.serving.order;

public interface ServingErrorCode {
    int ERROR_NONE = 1;
    int ERROR_BASE = 2011;
    int ERROR_UNKNOWN = -2;
    int ERROR_UNSUPPORTED = 1025;
    int ERROR_RETRY = 2;
    int ERROR_TIMEOUT = 4;
}
