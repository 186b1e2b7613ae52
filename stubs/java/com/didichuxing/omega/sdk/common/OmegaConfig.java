// Stand-in for the Omega tracking SDK: whether Omega has been started.
package com.didichuxing.omega.sdk.common;

public class OmegaConfig {
    public static volatile boolean IS_INIT = false;
}
