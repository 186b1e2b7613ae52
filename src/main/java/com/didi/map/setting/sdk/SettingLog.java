package com.didi.map.setting.sdk;

import android.util.Log;

/**
 * The map settings module's log, under tag "MapSetting".
 */
public final class SettingLog {
    private SettingLog() {
    }

    public static void w(String tag, String msg) {
        Log.w("MapSetting", tag + ": " + msg);
    }
}
