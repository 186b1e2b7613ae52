package com.sdk.poibase;

/**
 * The address picker's common address callback.
 */
public interface CommonAddressCallback {
}
