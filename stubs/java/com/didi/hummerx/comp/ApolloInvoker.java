// Stand-in for the native side of the hummerx Apollo component (outside code): toggles and their
// params are read through the app's bridge delegate; without one, the JS default is the answer.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;
import com.lorretro.libdynamic.bridge.DynamicBridge;

public class ApolloInvoker extends BaseInvoker {
    public ApolloInvoker() {
        super("Apollo", "isApolloAllowed", "readApolloParam");
    }

    @Override
    protected Object call(HummerContext context, String methodName, Object[] args) {
        DynamicBridge.BridgeDelegate bridge = DynamicBridge.getBridgeDelegate();
        String name = (String) arg(args, 0);
        if (methodName.equals("isApolloAllowed")) {
            boolean defaultStatus = Boolean.TRUE.equals(arg(args, 1));
            return bridge == null ? defaultStatus : bridge.getApollo(name, defaultStatus);
        }
        Object fallback = arg(args, 2);
        String defaultValue = fallback == null ? "" : String.valueOf(fallback);
        return bridge == null ? defaultValue : bridge.getApolloStringParam(name, (String) arg(args, 1), defaultValue);
    }
}
