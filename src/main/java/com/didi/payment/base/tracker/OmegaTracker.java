/*
 * Tracker that builds a fresh EventBuilder on each call; track copies the given map into it and
 * reports at once.
 */
package com.didi.payment.base.tracker;

import android.text.TextUtils;

import java.util.Map;

class OmegaTracker implements Tracker {
    private static final  String TAG = "PayOmegaTracker";

    @Override
    public void track(String eventId, Map<String, Object> params) {
        // A null map is skipped here, though an empty one still reports.
        if (TextUtils.isEmpty(eventId) || params == null) {
            return;
        }

        createBuilder(eventId).putAll(params).report();
    }

    @Override
    public TrackEvent createEvent(String pmn, String se, String value) {
        return new TrackEvent(pmn, se, value);
    }

    @Override
    public EventBuilder createBuilder(String eventId) {
        return new EventBuilder(eventId);
    }
}
