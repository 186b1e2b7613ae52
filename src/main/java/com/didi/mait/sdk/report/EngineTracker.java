/*
 * Reports engine indicators and items to the cross-platform track library, tagging each with the
 * engine name "Hummer", an app id and a native version. Every public method builds a fresh
 * TrackModel through createTrackModel, wraps it in a new TrackClient and sends one record; no
 * state is kept between calls.
 */
package com.didi.mait.sdk.report;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackModel;

public class EngineTracker {

    /**
     * Builds a new model on every call, so callers never share or change one another's model; only
     * engine, appId and nativeVersion are set here.
     */
    private static TrackModel createTrackModel(String appId, String nativeVersion) {
        TrackModel model = new TrackModel();
        model.engine = "Hummer";
        model.appId = appId;
        model.nativeVersion = nativeVersion;
        return model;
    }

    /**
     * The three indicator methods differ only in the CommonIndicator constant; errorCode is sent
     * as its decimal string, so 0 becomes "0".
     */
    public static void trackUpdateConfig(String appId, String nativeVersion, boolean isSuccess, int errorCode, long costTime) {
        TrackModel trackModel = createTrackModel(appId, nativeVersion);
        new com.didi.crossplatform.track.TrackClient(trackModel)
            .trackIndicator(EngineItem.CommonIndicator.UPDATE_CONFIG, isSuccess, String.valueOf(errorCode), costTime);
    }

    public static void trackDownloadBundle(String appId, String nativeVersion, boolean isSuccess, int errorCode, long costTime) {
        TrackModel trackModel = createTrackModel(appId, nativeVersion);
        new com.didi.crossplatform.track.TrackClient(trackModel)
            .trackIndicator(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, isSuccess, String.valueOf(errorCode), costTime);
    }

    public static void trackUnzipBundle(String appId, String nativeVersion, boolean isSuccess, int errorCode, long costTime) {
        TrackModel trackModel = createTrackModel(appId, nativeVersion);
        new com.didi.crossplatform.track.TrackClient(trackModel)
            .trackIndicator(EngineItem.CommonIndicator.UNZIP_BUNDLE, isSuccess, String.valueOf(errorCode), costTime);
    }

    public static void trackItem(String appId, String nativeVersion, String action,
                                 String label, boolean isSuccess, int errorCode, long costTime) {
        // Unlike the indicator methods, the caller supplies the action and label, and all values
        // travel in a single EngineItem.
        EngineItem item = new EngineItem();
        item.action = action;
        item.label = label;
        item.success = isSuccess;
        item.costTime = costTime;
        item.errorCode = String.valueOf(errorCode);

        TrackModel trackModel = createTrackModel(appId, nativeVersion);
        new com.didi.crossplatform.track.TrackClient(trackModel)
            .trackItem(item);
    }
}
