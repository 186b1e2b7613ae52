/*
 * Forwards application lifecycle calls by name to a listener object created reflectively from a
 * class beside ApplicationDelegate. The single instance builds a name-to-Method table from the
 * public methods of LifecycleListener and then invokes the requested entry on the listener.
 * Callers such as ProcessExitReceiver pass a method name and its arguments. Load and invoke
 * failures are logged instead of thrown.
 */
package com.peltelin.driver.app;

import android.util.Log;

import com.didi.sdk.business.api.LifecycleListener;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * App生命周期调用分发器
 */
public class LifecycleDispatcher {
    private static final String LOG_TAG = "LifecycleHandler";
    private static final String LISTENER_CLASS_NAME = ApplicationDelegate.class.getPackage().getName() + ".DriverApplicationLifecycleListener";
    /**
     * Built eagerly at class initialization, so ApplicationDelegate.getContext() must already work
     * the first time this class is touched.
     */
    private final static LifecycleDispatcher instance = new LifecycleDispatcher();

    public static final LifecycleDispatcher getInstance() {
        return instance;
    }

    private final Object target;
    private final Map<String, Method> methodMap;

    /**
     * Returns null when the class cannot be loaded or instantiated, which silently turns every
     * later dispatch into a no-op.
     */
    private static Object createTarget() {
        try {
            return Class.forName(LISTENER_CLASS_NAME, true, ApplicationDelegate.getContext().getClassLoader()).newInstance();
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getLocalizedMessage(), e);
        }
        return null;
    }

    private LifecycleDispatcher() {
        this.target = createTarget();
        this.methodMap = Collections.unmodifiableMap(buildMethodMap());
    }

    /**
     * For example, dispatch("onProcessExit", app) looks up the "onProcessExit" entry and invokes
     * it on the target with app.
     */
    void dispatch(String methodName, Object... args) {
        if (target == null) {
            return;
        }

        // Passing no arguments at all throws here.
        if (args == null || args.length < 1) {
            throw new IllegalArgumentException("Too few arguments");
        }

        // An unknown name throws, while errors inside the invoked method are only logged below.
        if (!methodMap.containsKey(methodName)) {
            throw new IllegalArgumentException("Lifecycle " + methodName + " not found");
        }

        try {
            methodMap.get(methodName).invoke(target, args);
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * Keys by simple name only, so overloads collapse to one entry. Public methods inherited from
     * Object are included too.
     */
    static Map<String, Method> buildMethodMap() {
        Map<String, Method> methodMap = new HashMap<>();
        try {
            Class<?> clz = Class.forName(LifecycleListener.class.getName(), true, ApplicationDelegate.getContext().getClassLoader());
            Method[] methods = clz.getMethods();
            for (Method method : methods) {
                // When names repeat, the last method returned by getMethods wins.
                methodMap.put(method.getName(), method);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getLocalizedMessage(), e);
        }
        return methodMap;
    }
}
