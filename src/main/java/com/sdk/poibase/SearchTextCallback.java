package com.sdk.poibase;

/**
 * The address picker's search text callback.
 */
public interface SearchTextCallback {
}
