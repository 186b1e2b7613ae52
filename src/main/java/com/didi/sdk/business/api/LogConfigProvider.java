package com.didi.sdk.business.api;

import android.app.Application;

/**
 * A log config the app may be given from outside; none is given, so the app builds its own.
 */
public class LogConfigProvider {

    private static final LogConfigProvider INSTANCE = new LogConfigProvider();

    public static LogConfigProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Always null, so callers build their own config.
     */
    public LogConfig getLogConfig(Application app) {
        return null;
    }
}
