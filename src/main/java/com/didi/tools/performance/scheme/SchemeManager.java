package com.didi.tools.performance.scheme;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.didi.tools.performance.scheme.support.PerformanceSp;

import java.util.Objects;

/**
 * Keeps the performance scheme (job id, upload flag) of the installed app version: a scheme kept
 * for another version or build is dropped when it starts.
 */
public final class SchemeManager {

    private static final SchemeManager INSTANCE = new SchemeManager();

    private Context context;

    private SchemeManager() {
    }

    public static SchemeManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        String appVersion = null;
        String buildVersion = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
            buildVersion = String.valueOf(info.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        PerformanceSp sp = PerformanceSp.getInstance(context);
        if (!Objects.equals(appVersion, sp.getString(PerformanceSp.KEY_APP_VERSION, null))
                || !Objects.equals(buildVersion, sp.getString(PerformanceSp.KEY_BUILD_VERSION, null))) {
            // Cleared before the versions are written back; in the other order the clear would
            // wipe them and every start would clear again.
            sp.clear();
            sp.put(PerformanceSp.KEY_APP_VERSION, appVersion);
            sp.put(PerformanceSp.KEY_BUILD_VERSION, buildVersion);
        }
    }

    public boolean isStarted() {
        return context != null;
    }
}
