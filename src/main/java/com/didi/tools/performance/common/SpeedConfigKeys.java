package com.didi.tools.performance.common;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * The live performance switches: Apollo toggles of these names (the net config is the "config"
 * param of its toggle).
 */
public final class SpeedConfigKeys {

    /**
     * These strings are the Apollo toggle names; renaming one reads another toggle.
     */
    public static final String PAGE_SPEED_ENABLE = "page_speed_enable";
    public static final String LAUNCH_SPEED_ENABLE = "launch_speed_enable";
    public static final String NET_CONFIG = "net_config";

    private SpeedConfigKeys() {
    }

    public static boolean isPageSpeedEnabled() {
        return Apollo.getToggle(PAGE_SPEED_ENABLE).allow();
    }

    public static boolean isLaunchSpeedEnabled() {
        return Apollo.getToggle(LAUNCH_SPEED_ENABLE).allow();
    }

    public static String getNetConfig() {
        IToggle toggle = Apollo.getToggle(NET_CONFIG);
        // An off toggle and an unset param both give "", so callers cannot tell them apart.
        return toggle.allow() ? toggle.getExperiment().getString("config", "") : "";
    }
}
