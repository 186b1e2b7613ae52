package com.didi.map.setting.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.R;

/**
 * The map selection page of a scene: shows its title; the extras tell where it was opened from.
 */
public class MapSettingSelectedActivity extends FragmentActivity {
    /**
     * Readers must use these keys with the types that start() puts: show_navigation and is_driver
     * are booleans, from is a String, and scene_type is an int.
     */
    public static final String EXTRA_SHOW_NAVIGATION = "show_navigation";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_IS_DRIVER = "is_driver";
    public static final String EXTRA_SCENE_TYPE = "scene_type";

    /**
     * Started from an activity, so the intent needs no new-task flag.
     */
    public static void start(FragmentActivity activity, boolean showNavigation, String from, boolean isDriver,
            int sceneType) {
        Intent intent = new Intent(activity, MapSettingSelectedActivity.class);
        intent.putExtra(EXTRA_SHOW_NAVIGATION, showNavigation);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_IS_DRIVER, isDriver);
        intent.putExtra(EXTRA_SCENE_TYPE, sceneType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.map_setting_selected_title);
        setContentView(title);
    }
}
