package com.didi.sdk.business.api;

/**
 * The toggle service under the name some callers use.
 */
public class ToggleManager {

    public static ToggleService getInstance() {
        return ToggleService.getInstance();
    }
}
