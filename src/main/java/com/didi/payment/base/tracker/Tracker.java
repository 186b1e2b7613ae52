/*
 * Entry points for analytics: direct event tracking, event objects, and chained builders.
 */
package com.didi.payment.base.tracker;

import java.util.Map;

public interface Tracker {

    void track(String eventId, Map<String, Object> params);

    TrackEvent createEvent(String pmn, String se, String value);

    EventBuilder createBuilder(String eventId);
}
