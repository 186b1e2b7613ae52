package com.sdk.poibase;

import android.util.Log;

import java.io.File;

/**
 * Where the POI module's log lines go: while enabled, info, warn and error lines (and map lines, as info) are
 * written as "[tag] message" to the dated file of a TrackFileLogger in the directory given by setFile; debug lines
 * go to the Android log while debug is enabled.
 */
public final class LogWriter {
    /**
     * enabled gates every kind of line, file and debug alike. The fields are volatile so a change
     * made on one thread is seen by callers on others.
     */
    private static volatile boolean enabled;
    private static volatile boolean debugEnabled;
    private static volatile TrackFileLogger logger;

    private LogWriter() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void setDebugEnabled(boolean on) {
        debugEnabled = on;
    }

    /** The directory the dated log files are written to. */
    public static void setFile(File directory) {
        // A null directory drops the file logger, and file lines are skipped until setFile is
        // given a directory again.
        logger = directory == null ? null : new TrackFileLogger(directory);
    }

    /**
     * Null while disabled or before any directory is set; the callers then write nothing.
     */
    private static TrackFileLogger target() {
        return enabled ? logger : null;
    }

    public static void info(String tag, String msg) {
        TrackFileLogger l = target();
        if (l != null) {
            l.info("[%s] %s", tag, msg);
        }
    }

    public static void mapLog(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        TrackFileLogger l = target();
        if (l != null) {
            l.warn("[%s] %s", tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        TrackFileLogger l = target();
        if (l != null) {
            l.error("[%s] %s", tag, msg);
        }
    }

    public static void errorWithThrowable(String tag, Throwable t, String msg) {
        TrackFileLogger l = target();
        if (l != null) {
            l.error("[%s] %s %s", tag, msg, Log.getStackTraceString(t));
        }
    }

    public static void debug(String tag, String msg) {
        // Debug lines need both switches; debugEnabled alone writes nothing.
        if (enabled && debugEnabled) {
            Log.d(tag, msg);
        }
    }
}
