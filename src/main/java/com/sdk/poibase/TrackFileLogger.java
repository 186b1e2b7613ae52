/*
 * Implements the Logger interface by appending info, warn and error lines to a daily text file,
 * and ignores every other level. Each call formats its line on the caller's thread, then posts the
 * write to a background HandlerThread, so file I/O stays off the caller and lines reach the file
 * in posting order. The handler and target directory are static and shared by all instances:
 * constructing a logger sets the directory for every instance and starts the thread the first
 * time. Nothing is written until a logger has been built with a non-null directory.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.didi.sdk.logging.HeaderType;
import com.didi.sdk.logging.Level;
import com.didi.sdk.logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class TrackFileLogger implements Logger {
    /**
     * SimpleDateFormat is not thread-safe. timeFormat is used on the caller's thread inside
     * formatLine, so concurrent callers take turns on the one instance.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    /**
     * Used only inside currentLogFile, which runs within posted runnables on the logger thread
     * rather than on callers' threads.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * Null until the first constructor call; every writing method checks it before posting.
     */
    private static Handler loggerHandler;
    /**
     * Shared by all instances, so the most recent constructor's directory wins.
     */
    private static File logDirectory;

    /**
     * Starts the background thread only when no handler exists yet, so later constructors reuse
     * the first thread and looper.
     */
    private static void ensureHandler() {
        if (loggerHandler == null) {
            HandlerThread handlerThread = new HandlerThread("PoiBaseFileLoggerThread");
            handlerThread.start();
            loggerHandler = new Handler(handlerThread.getLooper());
        }
    }

    private static void releaseHandler() {
        if (loggerHandler != null) {
            loggerHandler.removeCallbacksAndMessages(null);
            loggerHandler.getLooper().quit();
            loggerHandler = null;
        }
    }

    /**
     * Passing a null directory turns off writing for every instance, because the field is static
     * and each writing method checks it.
     */
    TrackFileLogger(File directory) {
        logDirectory = directory;
        ensureHandler();
    }

    @Override
    public String getTag() {
        return "TrackFileLogger";
    }

    @Override
    public void debug(String result) {

    }

    @Override
    public void debug(String result, Object... argArray) {

    }

    @Override
    public void debug(String marker, Throwable result) {

    }

    @Override
    public void debug(String marker, Map<?, ?> map) {

    }

    @Override
    public void verbose(String marker, Throwable t) {

    }

    @Override
    public void verbose(String marker, Map<?, ?> map) {

    }

    @Override
    public void verbose(String marker, Object... argArray) {

    }

    @Override
    public void trace(String marker, Object... argArray) {

    }

    @Override
    public void wtf(String result, Object... argArray) {

    }

    @Override
    public void print(String result, Object... argArray) {

    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public boolean isPrintEnabled() {
        return true;
    }

    @Override
    public boolean isVerboseEnabled() {
        return false;
    }

    @Override
    public void log(String result) {

    }

    @Override
    public void log(byte[] result) {

    }

    @Override
    public void log(String msg, Map<?, ?> map) {

    }

    @Override
    public void log(String marker, Object... argArray) {

    }

    @Override
    public void log(String msg, Throwable t) {

    }

    /**
     * Writes only when both the handler and the directory are set; the marker serves as a format
     * string for argArray.
     */
    @Override
    public void info(String marker, Object... argArray) {
        if (loggerHandler != null && logDirectory != null) {
            String line = formatLine(Level.INFO, marker, argArray);
            writeLine(line);
        }
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public void info(String marker, Map<?, ?> map) {

    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void warn(String marker, Object... argArray) {
        if (loggerHandler != null && logDirectory != null) {
            String line = formatLine(Level.WARN, marker, argArray);
            writeLine(line);
        }
    }

    @Override
    public void warn(String marker, Throwable t) {
        if (loggerHandler != null && logDirectory != null) {
            // The marker is written as it is, not as a format, followed by the Throwable's trace.
            String line = formatLine(Level.WARN, "%s %s", marker, Log.getStackTraceString(t));
            writeLine(line);
        }
    }

    @Override
    public void warn(String marker, Map<?, ?> map) {

    }

    @Override
    public void error(String marker, Object... argArray) {
        if (loggerHandler != null && logDirectory != null) {
            String line = formatLine(Level.ERROR, marker, argArray);
            writeLine(line);
        }
    }

    @Override
    public void error(String marker, Throwable t) {
        if (loggerHandler != null && logDirectory != null) {
            String line = formatLine(Level.ERROR, "%s %s", marker, Log.getStackTraceString(t));
            writeLine(line);
        }
    }

    /**
     * Builds the time, a space, the level's first letter, a slash and the message; for example
     * Level.WARN with marker "count %d" and argument 3 gives a line ending in " W/count 3".
     * Returns null for a null level or marker, or when String.format rejects the marker and
     * arguments.
     */
    private static String formatLine(Level level, String marker, Object... argArray) {
        if (level == null || marker == null) {
            return null;
        }
        try {
            String time;
            synchronized (timeFormat) {
                time = timeFormat.format(new Date());
            }
            String levelChar = String.valueOf(level.name().charAt(0));
            String msg = String.format(Locale.getDefault(), marker, argArray);
            return time + " " + levelChar + "/" + msg;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The name is "_poibase_" plus the yyyyMMdd date at write time, so writes after midnight go to
     * a new file in the same directory.
     */
    private static File currentLogFile() {
        String date = dateFormat.format(new Date());
        String fileName = "_poibase_" + date + ".txt";
        return new File(logDirectory, fileName);
    }

    /**
     * Assumes loggerHandler is non-null, which every caller checks first.
     */
    private static void writeLine(final String line) {
        loggerHandler.post(new Runnable() {
            @Override
            public void run() {
                FileOutputStream stream = null;
                try {
                    // Append mode adds to an existing file for the day instead of truncating it;
                    // the file is created if absent.
                    stream = new FileOutputStream(currentLogFile(), true);
                    OutputStreamWriter writer = new OutputStreamWriter(stream, "utf-8");
                    // A null line from formatLine throws here, and the catch below swallows it, so
                    // that call writes nothing.
                    writer.write(line);
                    writer.write("\n");
                    writer.flush();
                    writer.close();
                } catch (Exception e) {

                } finally {
                    // Closes the raw stream too, since an exception before writer.close would
                    // otherwise leave it open; a second close after a successful writer.close does
                    // no harm.
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    @Override
    public void setHeader(HeaderType header) {
    }

    @Override
    public HeaderType getHeader() {
        // No header is kept: setHeader ignores its argument and this always returns null.
        return null;
    }

    @Override
    public void fatal(String s, Object... objects) {

    }
}
