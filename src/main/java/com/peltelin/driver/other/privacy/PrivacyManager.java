package com.peltelin.driver.other.privacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.peltelin.driver.app.ApplicationDelegate;

/**
 * Keeps the user's privacy consent across starts.
 */
public class PrivacyManager {
    private static final String TAG = "PrivacyManager";
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    private static final PrivacyManager INSTANCE = new PrivacyManager();

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Read from the application, whose base context is attached before the first read.
     */
    public boolean isAgreed() {
        // False until agree has run, including on the very first start.
        return prefs().getBoolean(KEY_AGREED, false);
    }

    public void agree() {
        // commit writes synchronously, so the consent is on disk before agree returns.
        prefs().edit().putBoolean(KEY_AGREED, true).commit();
        log("agreed");
    }

    public void log(String msg) {
        Log.i(TAG, msg);
    }

    private SharedPreferences prefs() {
        // The application context is used, so the same file is read whichever caller asks.
        return ApplicationDelegate.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
