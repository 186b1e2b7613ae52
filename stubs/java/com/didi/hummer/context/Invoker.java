// Stand-in for the Hummer JS engine's native-class hook (outside code): a JS class's calls,
// invoke(className, objID, method, ...args), reach the invoker registered under that class name.
package com.didi.hummer.context;

public interface Invoker {
    String getName();

    Object onInvoke(HummerContext context, long objectId, String methodName, Object... params);
}
