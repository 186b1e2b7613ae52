package com.sdk.poibase;

/**
 * The address picker's search text callback, kept as given.
 */
public interface RecommendListAdapter {
}
