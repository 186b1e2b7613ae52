// Stand-in for the native side of the hummerx built-in JS components (outside code). Each invoker
// answers to its JS class name, takes only the native methods that class calls (another name is
// refused with IllegalArgumentException); the components that reach the app do so through its delegates.
package com.didi.hummerx.comp;

import android.util.Log;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.Invoker;

import java.util.Arrays;
import java.util.List;

public abstract class BaseInvoker implements Invoker {
    private final String name;
    private final List<String> methods;

    protected BaseInvoker(String name, String... methods) {
        this.name = name;
        this.methods = Arrays.asList(methods);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object onInvoke(HummerContext context, long objectId, String methodName, Object... params) {
        if (!methods.contains(methodName)) {
            throw new IllegalArgumentException(name + " has no native method " + methodName);
        }
        Object[] args = params == null ? new Object[0] : params;
        Log.d("Hummer", name + "#" + objectId + "." + methodName + Arrays.toString(args));
        return call(context, methodName, args);
    }

    /** The native work of a method; by default none. */
    protected Object call(HummerContext context, String methodName, Object[] args) {
        return null;
    }

    static Object arg(Object[] args, int index) {
        return index < args.length ? args[index] : null;
    }
}
