// Stand-in for the native side of the hummerx Logger component (outside code): writes to the
// Android log under the tag HummerLogger.
package com.didi.hummerx.comp;

import android.util.Log;

import com.didi.hummer.context.HummerContext;

public class LoggerInvoker extends BaseInvoker {
    public LoggerInvoker() {
        super("Logger", "log");
    }

    @Override
    protected Object call(HummerContext context, String methodName, Object[] args) {
        StringBuilder message = new StringBuilder();
        for (Object a : args) message.append(message.length() == 0 ? "" : " ").append(a);
        Log.i("HummerLogger", message.toString());
        return null;
    }
}
