package com.didi.map.sdk.assistant.log;

import android.util.Log;

/**
 * The map assistant's log: each line goes to the Android log under tag "MapAssistant", prefixed by its own tag.
 */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        // Every line goes out at info level under one tag. The caller's tag only prefixes the
        // message.
        Log.i("MapAssistant", tag + ": " + msg);
    }
}
