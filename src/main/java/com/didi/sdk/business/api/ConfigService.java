package com.didi.sdk.business.api;

/**
 * Holds the business configs.
 */
public class ConfigService {

    private static final ConfigService INSTANCE = new ConfigService();

    /**
     * Created once and handed out as is, so a serving config set by one caller is seen by all
     * callers.
     */
    private final BusinessConfig.Serving serving = new BusinessConfig.Serving();
    private final BusinessConfig.ServerConfig serverConfig = new BusinessConfig.ServerConfig();

    public static ConfigService getInstance() {
        return INSTANCE;
    }

    public BusinessConfig.Serving getServing() {
        return serving;
    }

    public BusinessConfig.ServerConfig getServerConfig() {
        return serverConfig;
    }
}
