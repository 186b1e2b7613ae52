package com.sdk.poibase;

/**
 * Whether the POI module writes its log lines and shows them on the page.
 */
public final class LogConfig {
    /**
     * A plain static flag that EventLog reads on every print. It is on until someone sets it off.
     */
    public static boolean enabled = true;

    private LogConfig() {
    }
}
