// Stand-in for the cross-platform engine tracking SDK's client (outside code): each engine stage is
// written to the Android log under the tag TrackClient, with the model it is tracked for.
package com.didi.crossplatform.track;

import android.util.Log;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackModel;

public class TrackClient {
    private final TrackModel model;

    public TrackClient(TrackModel model) {
        this.model = model;
    }

    public void trackIndicator(EngineItem.CommonIndicator indicator, boolean success, String errorCode, long costTime) {
        EngineItem item = new EngineItem();
        item.action = indicator.name();
        item.success = success;
        item.errorCode = errorCode;
        item.costTime = costTime;
        trackItem(item);
    }

    public void trackItem(EngineItem item) {
        Log.i("TrackClient", "engine=" + model.engine + " app_id=" + model.appId + " native_version="
                + model.nativeVersion + " action=" + item.action + " label=" + item.label + " success="
                + item.success + " error_code=" + item.errorCode + " cost_time=" + item.costTime);
    }
}
