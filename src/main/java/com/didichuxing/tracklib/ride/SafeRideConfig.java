/*
 * Holds the safe-ride thresholds as one shared instance. The constructor sets defaults, and
 * syncConfig overwrites all six values from the remotely delivered toggle's config when that
 * toggle is on and carries a config. Callers read the values through the getters, and until
 * syncConfig runs, or while the toggle is off, the defaults stay. isEnabled queries the toggle on
 * every call instead of caching it.
 */
package com.didichuxing.tracklib.ride;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.ApolloConfig;
import com.didichuxing.apollo.sdk.ApolloToggle;
import com.didichuxing.tracklib.component.log.TrackLogger;

/**
 *
 * 安全行车配置项
 * 通过Apollo下发
 *
 */
public class SafeRideConfig {

    private static final String TAG = "SafeRideConfig";

    private static final String TOGGLE_KEY = "tracks_safe_ride_toggle";
    private static final String ANALYSIS_DURATION_KEY = "analysis_duration_in_second";
    private static final String UPLOAD_CACHE_DURATION_KEY = "upload_cache_duration_in_second";
    private static final String LOC_ACCURACY_KEY = "loc_accuracy";
    private static final String SPEED_MIN_KEY = "speed_min_kmh";
    private static final String SPEED_MAX_KEY = "speed_max_kmh";
    private static final String SPEED_OVER_KEY = "speed_over_kmh";

    private long analysisDurationSeconds;       // 分析周期(秒), 默认10s
    private long uploadCacheDurationSeconds;    // 上传缓存时间(秒), 默认300s
    private int locAccuracy;                    // 过滤速度的定位精度限制, 默认25
    private int speedMinKmh;                    // 判定有效速度下限(km/h), 默认10km/h
    private int speedMaxKmh;                    // 判定有效速度上限(km/h), 默认45km/h
    private int speedOverKmh;                   // 判定超速速度(km/h), 默认30km/h

    /**
     * Created eagerly at class load, so the synchronized getInstance only returns this one object.
     */
    private static final SafeRideConfig INSTANCE = new SafeRideConfig();
    public static synchronized SafeRideConfig getInstance() {
        return INSTANCE;
    }

    private SafeRideConfig() {
        analysisDurationSeconds = 10;
        uploadCacheDurationSeconds = 300;
        locAccuracy = 25;
        speedMinKmh = 10;
        speedMaxKmh = 45;
        speedOverKmh = 30;
    }

    /**
     * 同步服务端配置
     */
    public void syncConfig() {
        TrackLogger.log(TAG, "syncConfig", "Sync config...");

        ApolloToggle toggle = Apollo.getToggle(TOGGLE_KEY);
        // When the toggle is missing or off, nothing is logged and the current values are kept,
        // not reset to defaults.
        if (toggle != null && toggle.isAllow()) {
            ApolloConfig config = toggle.getConfig();
            if (config != null) {
                TrackLogger.log(TAG, "syncConfig", "Load " + config.getName());
                // Each key missing from the config falls back to the same default the constructor
                // uses, so a partial config changes only the keys it has. For example, a config
                // with only speed_max_kmh=50 gives min 10, max 50 and over 30.
                analysisDurationSeconds = config.get(ANALYSIS_DURATION_KEY, 10);
                uploadCacheDurationSeconds = config.get(UPLOAD_CACHE_DURATION_KEY, 300);
                locAccuracy = config.get(LOC_ACCURACY_KEY, 25);
                speedMinKmh = config.get(SPEED_MIN_KEY, 10);
                speedMaxKmh = config.get(SPEED_MAX_KEY, 45);
                speedOverKmh = config.get(SPEED_OVER_KEY, 30);

            } else {
                TrackLogger.log(TAG, "syncConfig", "Config not exists.");
            }
        }
    }

    /**
     * Reads the toggle afresh on each call, so this can report enabled before syncConfig has
     * loaded any values.
     */
    public boolean isEnabled() {
        ApolloToggle toggle = Apollo.getToggle(TOGGLE_KEY);
        return toggle != null && toggle.isAllow();
    }

    /**
     * 速度分析周期
     */
    public long getAnalysisDurationSeconds() {
        return analysisDurationSeconds;
    }

    /**
     * 上传缓存时长
     */
    public long getUploadCacheDurationSeconds() {
        return uploadCacheDurationSeconds;
    }

    /**
     * 定位精度限制
     */
    public int getLocAccuracy() {
        return locAccuracy;
    }

    /**
     * 有效速度下限
     */
    public int getSpeedMinKmh() {
        return speedMinKmh;
    }

    /**
     * 有效速度上限
     */
    public int getSpeedMaxKmh() {
        return speedMaxKmh;
    }

    /**
     * 超速判定阈值
     */
    public int getSpeedOverKmh() {
        return speedOverKmh;
    }

}
