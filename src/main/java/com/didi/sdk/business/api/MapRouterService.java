package com.didi.sdk.business.api;

import com.didi.map.sug.business.data.SugDriverInfo;

/**
 * The map router: holds its config, and asks it for the driver's info each time the map needs it.
 */
public class MapRouterService {

    private static final MapRouterService INSTANCE = new MapRouterService();

    private MapRouterConfig config;

    public static MapRouterService getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the config. Passing null puts the service back to its state before init.
     */
    public void init(MapRouterConfig config) {
        this.config = config;
    }

    public MapRouterConfig getConfig() {
        return config;
    }

    /** Built at the time of the call; null before init. */
    public SugDriverInfo getDriverInfo() {
        // The config is read once into a local, so a concurrent init cannot swap it between the
        // checks and the call.
        MapRouterConfig c = config;
        return c == null || c.getDriverInfoProvider() == null ? null : c.getDriverInfoProvider().getDriverInfo();
    }
}
