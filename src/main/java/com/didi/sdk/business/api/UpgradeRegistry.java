package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;
import com.didichuxing.upgrade.notify.UpgradeNotifier;

/**
 * Holds the upgrade config the upgrade SDK reads.
 */
public class UpgradeRegistry {

    private static final UpgradeRegistry INSTANCE = new UpgradeRegistry();

    private SimpleUpgradeConfigAdapter config;

    public static UpgradeRegistry getInstance() {
        return INSTANCE;
    }

    public void register(SimpleUpgradeConfigAdapter config) {
        // A later register replaces the config, and null clears it.
        this.config = config;
    }

    public SimpleUpgradeConfigAdapter getConfig() {
        return config;
    }

    // The upgrade SDK's download callbacks, shown in the upgrade notifications.

    public void onDownloadStart(Context context) {
        UpgradeNotifier.getInstance().showDownloadNotification(context);
    }

    public void onDownloadProgress(Context context, int progress) {
        UpgradeNotifier.getInstance().updateProgress(context, progress);
    }

    public void onDownloadSuccess(Context context, String apkPath) {
        // The progress notification is cancelled first, so only the install one is left.
        UpgradeNotifier.getInstance().cancelProgressNotification(context);
        UpgradeNotifier.getInstance().showInstallNotification(context, apkPath);
    }

    public void onDownloadFail(Context context) {
        // Only the progress notification is cancelled; nothing is shown for the failure.
        UpgradeNotifier.getInstance().cancelProgressNotification(context);
    }
}
