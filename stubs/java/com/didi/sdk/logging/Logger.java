// Stand-in for the logging SDK: a named logger.
package com.didi.sdk.logging;

import java.util.Map;

public interface Logger {
    String getTag();

    void debug(String msg);

    void debug(String format, Object... args);

    void debug(String msg, Throwable t);

    void debug(String msg, Map<?, ?> map);

    void verbose(String msg, Throwable t);

    void verbose(String msg, Map<?, ?> map);

    void verbose(String format, Object... args);

    void trace(String format, Object... args);

    void wtf(String format, Object... args);

    void print(String format, Object... args);

    boolean isDebugEnabled();

    boolean isPrintEnabled();

    boolean isVerboseEnabled();

    void log(String msg);

    void log(byte[] msg);

    void log(String msg, Map<?, ?> map);

    void log(String format, Object... args);

    void log(String msg, Throwable t);

    void info(String format, Object... args);

    boolean isInfoEnabled();

    void info(String msg, Map<?, ?> map);

    boolean isWarnEnabled();

    void warn(String format, Object... args);

    void warn(String msg, Throwable t);

    void warn(String msg, Map<?, ?> map);

    void error(String format, Object... args);

    void error(String msg, Throwable t);

    void setHeader(HeaderType header);

    HeaderType getHeader();

    void fatal(String format, Object... args);
}
