/*
 * Routes performance-tool log calls through one process-wide logger. Callers get it from
 * getInstance, which builds a LogcatLogger at DEBUG level on first use unless setInstance has
 * installed another. Each LogcatLogger method builds the file text first. It writes to Android
 * logcat only when the configured level is at or below the call's level. It then always writes the
 * text to a file-backed logger.
 */
package com.didi.tools.performance.scheme.support;

import android.util.Log;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

public abstract class PerfLogger {

    /**
     * Shared by setInstance and getInstance; both are synchronized on the class, so reads and
     * writes of this field are serialized.
     */
    private static PerfLogger instance;

    public static synchronized void setInstance(PerfLogger perfLogger) {
        instance = perfLogger;
    }

    public static synchronized PerfLogger getInstance() {
        // Passing null to setInstance makes the next call here build a fresh default logger.
        if (instance == null) {
            instance = new LogcatLogger(Log.DEBUG);
        }
        return instance;
    }

    /**
     * The level argument is not stored here; LogcatLogger keeps its own copy.
     */
    public PerfLogger(int level) {
    }

    public abstract void verbose(String tag, String message, Throwable... error);

    public abstract void debug(String tag, String message, Throwable... error);

    public abstract void info(String tag, String msg, Throwable... error);

    public abstract void warn(String tag, String msg, Throwable... error);

    public abstract void error(String tag, String message, Throwable... error);

    /**
     * Writes to logcat when the level allows it, and always to the file logger.
     */
    public static class LogcatLogger extends PerfLogger {

        private final Logger logger;
        /**
         * Minimum logcat priority, compared against the android.util.Log constants, which rise
         * from VERBOSE (2) to ERROR (6).
         */
        private final int level;

        public LogcatLogger(int level) {
            super(level);
            logger = LoggerFactory.getLogger("performanceSpeed", "per-speed");
            this.level = level;
        }

        @Override
        public void verbose(String tag, String message, Throwable... error) {

            String fileLog = withStackTrace(message, error);
            // With the default DEBUG level, 3 <= 2 is false, so verbose text skips logcat but
            // still reaches the file logger below.
            if (level <= Log.VERBOSE) {
                // Only the first throwable is forwarded; any further ones are dropped.
                if (error.length >= 1) {
                    Log.v(tag, message, error[0]);
                } else {
                    Log.v(tag, message);
                }
            }
            // The file logger has no verbose call here, so verbose messages are recorded at its
            // debug level.
            logger.debug(fileLog);

        }

        @Override
        public void debug(String tag, String message, Throwable... error) {

            String fileLog = withStackTrace(message, error);
            if (level <= Log.DEBUG) {
                if (error.length >= 1) {
                    Log.d(tag, message, error[0]);
                } else {
                    Log.d(tag, message);
                }
            }
            logger.debug(fileLog);
        }

        @Override
        public void info(String tag, String message, Throwable... error) {
            String fileLog = withStackTrace(message, error);
            if (level <= Log.INFO) {
                if (error.length >= 1) {
                    Log.i(tag, message, error[0]);
                } else {
                    Log.i(tag, message);
                }
            }
            logger.info(fileLog);
        }

        @Override
        public void warn(String tag, String message, Throwable... error) {
            String fileLog = withStackTrace(message, error);
            if (level <= Log.WARN) {
                if (error.length >= 1) {
                    Log.w(tag, message, error[0]);
                } else {
                    Log.w(tag, message);
                }
            }
            logger.warn(fileLog);
        }

        @Override
        public void error(String tag, String message, Throwable... error) {
            String fileLog = withStackTrace(message, error);
            if (level <= Log.ERROR) {
                if (error.length >= 1) {
                    Log.e(tag, message, error[0]);
                } else {
                    Log.e(tag, message);
                }
            }
            logger.error(fileLog);
        }

        // Appends the stack trace of the first throwable, if any.
        private String withStackTrace(String msg, Throwable... error) {
            if (error.length != 0) {
                return msg + " error:" + Log.getStackTraceString(error[0]);
            } else {
                return msg;
            }
        }
    }
}
