// Stand-in for the safe collector SDK, which reads device and app facts through one guarded place: here the
// plain Android reads.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class SafeCollector {

    private SafeCollector() {
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static long currentSafeTime() {
        return System.currentTimeMillis();
    }

    public static String getAppUniqueId(Context context) {
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
