package com.didi.map.setting.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.R;

/**
 * The navigation settings page of a scene: shows its title; the extras tell where it was opened from.
 */
public class MapSettingNavigationActivity extends FragmentActivity {
    /**
     * Readers must use these keys with the types that start() puts: from is a String, is_driver
     * and from_selected are booleans, and scene_type is an int.
     */
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_IS_DRIVER = "is_driver";
    public static final String EXTRA_SCENE_TYPE = "scene_type";
    public static final String EXTRA_FROM_SELECTED = "from_selected";

    /**
     * Started from an activity, so the intent needs no new-task flag.
     */
    public static void start(FragmentActivity activity, String from, boolean isDriver, int sceneType,
            boolean fromSelected) {
        Intent intent = new Intent(activity, MapSettingNavigationActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_IS_DRIVER, isDriver);
        intent.putExtra(EXTRA_SCENE_TYPE, sceneType);
        intent.putExtra(EXTRA_FROM_SELECTED, fromSelected);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.map_setting_navigation_title);
        setContentView(title);
    }
}
