package com.sdk.poibase.model;

import java.io.IOException;

/**
 * Hears the answer of a POI service request, or the failure that left it without one.
 */
public interface ResponseListener<T> {
    void onSuccess(T response);

    /**
     * Only for requests that got no answer. An answer with a nonzero errno arrives through
     * onSuccess.
     */
    void onFailure(IOException e);
}
