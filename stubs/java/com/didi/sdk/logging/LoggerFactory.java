// Stand-in for the logging SDK: loggers that write to the Android log under their tag.
package com.didi.sdk.logging;

import android.util.Log;

import java.util.Arrays;
import java.util.Map;

public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(String name) {
        return getLogger(name, name);
    }

    public static Logger getLogger(String name, String tag) {
        return new AndroidLogger(tag);
    }

    private static final class AndroidLogger implements Logger {
        private final String tag;
        private HeaderType header = HeaderType.NONE;

        AndroidLogger(String tag) {
            this.tag = tag;
        }

        private static String text(String format, Object... args) {
            if (args == null || args.length == 0) {
                return String.valueOf(format);
            }
            try {
                return String.format(format, args);
            } catch (RuntimeException e) {
                return format + " " + Arrays.toString(args);
            }
        }

        @Override public String getTag() { return tag; }
        @Override public void debug(String msg) { Log.d(tag, String.valueOf(msg)); }
        @Override public void debug(String format, Object... args) { Log.d(tag, text(format, args)); }
        @Override public void debug(String msg, Throwable t) { Log.d(tag, msg, t); }
        @Override public void debug(String msg, Map<?, ?> map) { Log.d(tag, msg + " " + map); }
        @Override public void verbose(String msg, Throwable t) { Log.v(tag, msg, t); }
        @Override public void verbose(String msg, Map<?, ?> map) { Log.v(tag, msg + " " + map); }
        @Override public void verbose(String format, Object... args) { Log.v(tag, text(format, args)); }
        @Override public void trace(String format, Object... args) { Log.v(tag, text(format, args)); }
        @Override public void wtf(String format, Object... args) { Log.e(tag, text(format, args)); }
        @Override public void print(String format, Object... args) { Log.i(tag, text(format, args)); }
        @Override public boolean isDebugEnabled() { return true; }
        @Override public boolean isPrintEnabled() { return true; }
        @Override public boolean isVerboseEnabled() { return true; }
        @Override public void log(String msg) { Log.i(tag, String.valueOf(msg)); }
        @Override public void log(byte[] msg) { Log.i(tag, new String(msg)); }
        @Override public void log(String msg, Map<?, ?> map) { Log.i(tag, msg + " " + map); }
        @Override public void log(String format, Object... args) { Log.i(tag, text(format, args)); }
        @Override public void log(String msg, Throwable t) { Log.i(tag, msg, t); }
        @Override public void info(String format, Object... args) { Log.i(tag, text(format, args)); }
        @Override public boolean isInfoEnabled() { return true; }
        @Override public void info(String msg, Map<?, ?> map) { Log.i(tag, msg + " " + map); }
        @Override public boolean isWarnEnabled() { return true; }
        @Override public void warn(String format, Object... args) { Log.w(tag, text(format, args)); }
        @Override public void warn(String msg, Throwable t) { Log.w(tag, msg, t); }
        @Override public void warn(String msg, Map<?, ?> map) { Log.w(tag, msg + " " + map); }
        @Override public void error(String format, Object... args) { Log.e(tag, text(format, args)); }
        @Override public void error(String msg, Throwable t) { Log.e(tag, msg, t); }
        @Override public void setHeader(HeaderType header) { this.header = header; }
        @Override public HeaderType getHeader() { return header; }
        @Override public void fatal(String format, Object... args) { Log.e(tag, text(format, args)); }
    }
}
