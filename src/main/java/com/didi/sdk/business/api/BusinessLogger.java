package com.didi.sdk.business.api;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The business log. Each line goes to the Android log; once init has a config, also to the log file of the
 * config's app id (files/logs/&lt;appId&gt;.log), and a crash is written there as the config's crash message
 * before the process's earlier handler gets it.
 */
public class BusinessLogger {

    private static final String TAG = "BusinessLogger";
    private static final BusinessLogger INSTANCE = new BusinessLogger();

    private volatile LogConfig config;

    public static BusinessLogger getInstance() {
        return INSTANCE;
    }

    public static BusinessLogger getLogger() {
        return INSTANCE;
    }

    /**
     * A later init swaps the config but installs the crash handler only once, so the handler never
     * chains onto itself.
     */
    public synchronized void init(LogConfig config) {
        boolean first = this.config == null;
        this.config = config;
        if (first) {
            // Kept so that a crash still reaches the earlier handler after it has been written to
            // the file.
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, t) -> {
                // Read at crash time, so the config of the latest init decides the crash text.
                LogConfig c = this.config;
                String text = c != null && c.getCrashMessageProvider() != null
                        ? c.getCrashMessageProvider().getCrashMessage(t) : Log.getStackTraceString(t);
                write(Log.ERROR, "crash", text);
                if (previous != null) {
                    previous.uncaughtException(thread, t);
                }
            });
        }
        // The config must not be null, since its app id and uid are logged here.
        write(Log.INFO, TAG, "init app " + config.getAppId() + " uid " + config.getUid());
    }

    public LogConfig getConfig() {
        return config;
    }

    /** The file lines are written to; null before init. */
    public File getLogFile() {
        LogConfig c = config;
        // With no context there is no place for the file, so lines go to the Android log only.
        if (c == null || c.getContext() == null) {
            return null;
        }
        // For example, app id 42 gives logs/42.log under the app's files dir.
        return new File(new File(c.getContext().getFilesDir(), "logs"), c.getAppId() + ".log");
    }

    public void info(String msg) {
        write(Log.INFO, TAG, msg);
    }

    public void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public void log(String msg) {
        write(Log.DEBUG, TAG, msg);
    }

    public void log(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public void error(String tag, String msg, Throwable t) {
        write(Log.ERROR, tag, msg + "\n" + Log.getStackTraceString(t));
    }

    private void write(int priority, String tag, String msg) {
        // String.valueOf prints a null message as "null" instead of handing null to println.
        Log.println(priority, tag, String.valueOf(msg));
        File file = getLogFile();
        if (file == null) {
            return;
        }
        // Every priority other than ERROR and INFO is filed as D.
        String level = priority == Log.ERROR ? "E" : priority == Log.INFO ? "I" : "D";
        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe.
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " " + level + "/" + tag + ": " + msg + "\n";
        // One writer at a time, so lines from several threads never interleave in the file.
        synchronized (this) {
            // Creates the logs directory on the first write.
            file.getParentFile().mkdirs();
            // The file is opened in append mode for each line and closed at once. A line that
            // fails to write is dropped.
            try (Writer w = new FileWriter(file, true)) {
                w.write(line);
            } catch (IOException ignored) {
            }
        }
    }
}
