package com.didi.sdk.foundation.net;

/**
 * The request callback under the name some callers use.
 */
public interface NetCallback<T> extends NetRequestCallback<T> {
}
