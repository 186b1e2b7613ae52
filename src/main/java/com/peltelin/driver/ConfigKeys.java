/*
 * Constant string keys for configuration lookups, gathered into one interface that also inherits
 * the switch keys from DriverSwitchKeys, so code that reads configuration can reach both sets
 * through a single type.
 */
package com.peltelin.driver;

/**
 * Interface fields are implicitly public static final, so each key is a compile-time constant.
 */
public interface ConfigKeys extends DriverSwitchKeys {

    String START_TARGET_ACTIVITY = "driver_start_target_activity";
    String ORDER_SERVING_FINISH = "driver_order_serving_finish";

    /**
     * 上传地址校验开关
     */
    String UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle";

    /**
     * 录音上传接口地址
     */
    String AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";
    String H5_ENTRANCE_URL = "h5_entrance_url";

    String GOING_END_CHARGE_POLICY = "hh_driver_going_endcharge_policy";

    /**
     * 位置权限检查开关
     */
    String CHECK_LOCATION_PERMISSION_TOGGLE = "driver_check_location_permission_toggle";

    String RECOVERY_TRAVEL = "driver_recovery_travel";

    /**
     * 无权限提示文案
     */
    String NO_PERMISSION_ALERT_TEXT = "nopermission_alertText";

    /**
     * 无麦克风权限提示文案开关
     */
    String MICROPHONE_NO_PERMISSION_ALERT_TOGGLE = "driver_microphone_nopermission_alertText_toggle";

    /**
     * 入口 Activity
     */
    String ENTRANCE_ACTIVITY = "driver_entrance_activity";

    /**
     * Unlike most keys here, this value has no driver_ prefix.
     */
    String ENTRY_SAVE_POWER_TIME = "time_of_entry_save_power_mode";

    /**
     * 悬浮窗开关
     */
    String FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";

    /**
     * 无存储写入权限提示文案
     */
    String NO_WRITE_SDCARD_PERMISSION_ALERT = "no_write_sdcard_permission_alertText";
}
