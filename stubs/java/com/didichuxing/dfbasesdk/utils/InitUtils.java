// Stand-in for the risk SDKs' base library: its own start; the stand-in has nothing more to set up.
package com.didichuxing.dfbasesdk.utils;

public final class InitUtils {

    private InitUtils() {
    }

    public static void init() {
    }
}
