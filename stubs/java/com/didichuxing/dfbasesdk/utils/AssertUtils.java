// Stand-in for the risk SDKs' base library: a failed check throws with its message.
package com.didichuxing.dfbasesdk.utils;

public final class AssertUtils {

    private AssertUtils() {
    }

    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
