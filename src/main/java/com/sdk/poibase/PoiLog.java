/*
 * Static logging front end that hands every message to LogWriter and, when showOnPage is true,
 * also posts a timestamped line to a pluggable LogSink on the main thread. The static block sets
 * LogWriter's enabled and debug switches when the class loads, before any log call runs. Each
 * level has a short form that passes showOnPage false, and postLog is the one path to the sink.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PoiLog {

    static {
        LogWriter.setEnabled(LogConfig.enabled);
        // Debug output follows the boolean returned for the poibase_log_enable_switch key.
        LogWriter.setDebugEnabled(com.didichuxing.apollo.sdk.dtneurehvnwdtetorhyeesrykpzhwt_2.dtneurehvnwdtetorhyeesrykpzhwt("poibase_log_enable_switch")
                .dtneurehvnwdtetorhyeesbmydtvbm());
    }

    /**
     * Receives whole lines already built with timestamp, tag, message and any stack trace, and is
     * called on the main thread.
     */
    public interface LogSink {
        void write(CharSequence line);
    }

    private static LogSink sink;
    public static void setFile(File file) {
        LogWriter.setFile(file);
    }

    /**
     * Passing null turns off on-page output; postLog checks for null both before posting and
     * inside the posted task.
     */
    public static void setSink(LogSink logSink) {
        sink = logSink;
    }
    
    /**
     * Bound to the main looper at class load, so every sink write runs on the main thread whatever
     * thread logged.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Produces a prefix such as #14:03:07.250 followed by a space, using the default locale.
     */
    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("#HH:mm:ss.SSS ", Locale.getDefault());


    public static void info(String tag, String msg) {
        info(tag, msg, false);
    }

    public static void info(String tag, String msg, boolean showOnPage) {
        LogWriter.info(tag, msg);
        if (showOnPage) {
            print(tag, msg);
        }
    }    
    public static void mapLog(String tag, String msg) {
					// The short form prefixes the tag with maplog: and never shows the line on
					// page.
					mapLog(tag + "maplog: ", msg, false);
			}
	
	public static void mapLog(String tag, String msg, boolean showOnPage) {
					LogWriter.mapLog(tag, msg);
					if(showOnPage) {
							print(tag, msg);
					}
			}

    public static void warn(String tag, String msg) {
        warn(tag, msg, false);
    }

    public static void warn(String tag, String msg, boolean showOnPage) {
        LogWriter.warn(tag, msg);
        if(showOnPage) {
            print(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        error(tag, msg, false);
    }

    public static void error(String tag, String msg, boolean showOnPage) {
        LogWriter.error(tag, msg);
        if (showOnPage) {
            print(tag, msg);
        }
    }

    public static void errorWithThrowable(String tag, String msg, Throwable t) {
        errorWithThrowable(tag, msg, t, false);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable t, boolean showOnPage) {
        // LogWriter takes the throwable before the message; this is the only path that sends a
        // stack trace to the sink.
        LogWriter.errorWithThrowable(tag, t, msg);
        if (showOnPage) {
            postLog(tag, msg, t);
        }
    }

    public static void print(String tag, final String msg) {
        postLog(tag, msg, null);
    }

    public static void debug(String tag, final String msg) {
        debug(tag, msg, false);
    }

    public static void debug(String tag, final String msg, boolean showOnPage) {
        LogWriter.debug(tag, msg);
        if (showOnPage) {
            print(tag, msg);
        }
    }

    public static void postLog(String tag, final String msg, Throwable t) {
        if (!LogConfig.enabled || sink == null) {
            return;
        }

        // The timestamp and text are built on the calling thread so the line keeps the time of the
        // call, not the time the main thread runs it. SimpleDateFormat is not thread-safe, so the
        // shared instance is used by one thread at a time.
        final String time;
        synchronized (dateFormat) {
            time = dateFormat.format(new Date());
        }
        // For tag Poi and msg hello at 14:03:07.250 the sink gets #14:03:07.250 [Poi] hello
        // followed by a newline.
        final String logMsg = "[" + tag + "] " + msg + "\n";
        final String throwable = t != null
                ? "Throwable=" + Log.getStackTraceString(t) + "\n"
                : "";

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because setSink(null) may run between posting and this task
                // running.
                if (sink != null) {
                    sink.write(time + logMsg + throwable);
                }
            }
        });
    }
}
