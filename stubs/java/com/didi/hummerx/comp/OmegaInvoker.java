// Stand-in for the native side of the hummerx Omega component (outside code): events go to the
// app's bridge delegate, errors to its tracker delegate.
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;
import com.lorretro.libdynamic.bridge.DynamicBridge;
import com.lorretro.libdynamic.track.DynamicTracker;

import java.util.HashMap;
import java.util.Map;

public class OmegaInvoker extends BaseInvoker {
    public OmegaInvoker() {
        super("Omega", "trackEvent", "trackError");
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object call(HummerContext context, String methodName, Object[] args) {
        String eventId = (String) arg(args, 0);
        Map<String, Object> attrs = (Map<String, Object>) arg(args, 1);
        if (methodName.equals("trackEvent")) {
            DynamicBridge.BridgeDelegate bridge = DynamicBridge.getBridgeDelegate();
            if (bridge != null) bridge.onEventTrack(eventId, attrs);
        } else {
            DynamicTracker.TrackerDelegate tracker = DynamicTracker.getTrackerDelegate();
            if (tracker != null && eventId != null) {
                tracker.trackEvent(eventId, attrs == null ? null : new HashMap<>(attrs));
            }
        }
        return null;
    }
}
