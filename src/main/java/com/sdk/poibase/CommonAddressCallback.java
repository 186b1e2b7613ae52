package com.sdk.poibase;

/**
 * The address picker's common address callback, kept as given.
 */
public interface CommonAddressCallback {
}
