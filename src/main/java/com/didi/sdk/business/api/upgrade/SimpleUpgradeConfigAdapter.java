package com.didi.sdk.business.api.upgrade;

/**
 * An upgrade config with nothing set; the app overrides what it gives.
 */
public class SimpleUpgradeConfigAdapter {

    /** The host upgrade checks go to. */
    public String getHost() {
        // Override this to give a host; nothing else here supplies one.
        return "";
    }

    /** The loading dialog shown while an upgrade is fetched; null for the SDK's own. */
    public ILoadingDialogFactory getCustomLoadingDialogFactory() {
        return null;
    }
}
