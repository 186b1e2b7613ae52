/*
 * Constant string keys for toggles and parameters. They are extended by ConfigKeys, so every key
 * here is also reachable as a ConfigKeys member.
 */
package com.peltelin.driver;

public interface DriverSwitchKeys {
    String PREFERENCES_OPTIMIZATION_TOGGLE = "driver_preferences_optimization";
    String DB_WAL_MODE_TOGGLE = "driver_db_wal_mode_toggle";
    String UPDATE_CITY_ID_CONFIG = "driver_update_city_id_config";

    /**
     * 位置上传最大条数
     */
    String UPLOAD_LOCATION_MAX_NUMBER = "driver_upload_location_max_number";

    /**
     * IDC 降级开关
     */
    String IDC_DEGRADE_TOGGLE = "driver_idcDegrade_toggle";

    /**
     * 司机端守护开关
     */
    String DAEMON_TOGGLE = "driver_daemon_toggle";
    /**
     * These last keys use no shared prefix or naming style; each string must match its configured
     * name exactly.
     */
    String API_LOG = "api_log";

    String TIME_INTERVAL = "time_interval";

    String TIME_SPEED_PARAM = "timeSpeedParam";

    String AUDIO_PLAY_TIMEOUT_PARAM = "DComponet_Audio_play_timeout_param";
}
