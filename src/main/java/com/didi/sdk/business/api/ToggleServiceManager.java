package com.didi.sdk.business.api;

/**
 * The toggle service under the name some callers use.
 */
public class ToggleServiceManager {

    public static ToggleService getInstance() {
        // Not cached here: each call asks ToggleService for its instance.
        return ToggleService.getInstance();
    }
}
