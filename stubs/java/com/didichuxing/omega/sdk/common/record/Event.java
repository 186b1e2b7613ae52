// Stand-in for the Omega tracking SDK: one event with its attributes.
package com.didichuxing.omega.sdk.common.record;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {

    private final String eventId;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, Object> getAllAttrs() {
        return attrs;
    }

    public void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    public void putAllAttrs(Map<String, ?> map) {
        if (map != null) {
            attrs.putAll(map);
        }
    }

    /** Records the type of the active network, as the context given to OmegaSDK.init sees it. */
    public void putNetType() {
        attrs.put("net_type", OmegaSDK.getNetType());
    }
}
