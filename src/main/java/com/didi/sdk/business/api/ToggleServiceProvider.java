package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * The toggle service under the name some callers use.
 */
public class ToggleServiceProvider {

    public interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }

    public static ToggleService getInstance() {
        return ToggleService.getInstance();
    }

    /**
     * The same instance as getInstance; both names are kept for the callers that use them.
     */
    public static ToggleService getService() {
        return ToggleService.getInstance();
    }
}
