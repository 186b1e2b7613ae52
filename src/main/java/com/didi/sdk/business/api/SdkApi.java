package com.didi.sdk.business.api;

/**
 * Marks the business SDK's API; the start whitelists it for the patch class loader.
 */
public final class SdkApi {
    /**
     * Not instantiable, since only the type is used.
     */
    private SdkApi() {
    }
}
