// Stand-in for the risk SDKs' base library: the SDKs run in debug mode when the app BaseSdk started with is
// debuggable.
package com.didichuxing.dfbasesdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.didichuxing.dfbasesdk.BaseSdk;

public final class DebugUtils {

    private DebugUtils() {
    }

    public static boolean isDebug() {
        Context context = BaseSdk.getAppContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
