// Stand-in for the risk SDKs' base library: whether the SDKs run in debug mode; they run in release.
package com.didichuxing.dfbasesdk.utils;

public final class DebugUtils {

    private DebugUtils() {
    }

    public static boolean isDebug() {
        return false;
    }
}
