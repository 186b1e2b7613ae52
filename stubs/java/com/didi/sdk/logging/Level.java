// Stand-in for the logging SDK: log levels.
package com.didi.sdk.logging;

public enum Level {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
