// Stand-in for the older logging SDK entry: loggers from the logging stand-in (the Android log).
package com.didi.sdk.log;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

public final class DLog {

    private DLog() {
    }

    public static Logger getLogger(String tag) {
        return LoggerFactory.getLogger(tag);
    }
}
