package com.didi.sdk.map.mappoiselect;

/**
 * The POI selection's defaults for this app: its app type ("1", the type of a package with no type of its own, see
 * PoiUtils.getAppType) and its drag range level (1, the middle range of MapLevelConfig.getDragRange).
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * A fixed value, not read from the package. MapSdk.getAppType is the one read from the
     * package.
     */
    public String getDefaultAppType() {
        return "1";
    }

    public int getDefaultScaleLevel() {
        return 1;
    }
}
