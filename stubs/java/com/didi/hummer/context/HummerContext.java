// Stand-in for the Hummer JS engine's context (outside code). It runs no script: it keeps the
// invokers and scripts it is given, and its invoke does what the runtime's JS function invoke does.
package com.didi.hummer.context;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class HummerContext {
    private final Context context;
    private final Map<String, Invoker> invokers = new LinkedHashMap<>();
    private final Map<String, String> scripts = new LinkedHashMap<>();

    public HummerContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void registerInvoker(Invoker invoker) {
        invokers.put(invoker.getName(), invoker);
    }

    public Map<String, Invoker> getInvokers() {
        return invokers;
    }

    /** Keeps the script under its file name; returns what the script gives, here nothing. */
    public Object evaluateJavaScript(String script, String fileName) {
        scripts.put(fileName, script);
        return null;
    }

    public String getScript(String fileName) {
        return scripts.get(fileName);
    }

    /** A call from JS: a class with no invoker finds no native handler and gives undefined (null). */
    public Object invoke(String className, long objectId, String methodName, Object... params) {
        Invoker invoker = invokers.get(className);
        return invoker == null ? null : invoker.onInvoke(this, objectId, methodName, params);
    }
}
