package com.peltelin.driver;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.core.home.api.HomeApiFacade;
import com.peltelin.driver.app.ApplicationDelegate;
import com.peltelin.driver.app.compat.Android14ExitAppUtil;
import com.peltelin.driver.other.privacy.PrivacyManager;

/**
 * The launcher: asks for privacy consent first, then hosts the home page.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        if (!PrivacyManager.getInstance().isAgreed()) {
            showConsent();
        } else {
            showHome();
        }
    }

    /**
     * The home page, once consent is given: the home module starts (its push listeners) and its page fills the
     * screen; from now on, closing the last screen may end the process (Android 14).
     */
    private void showHome() {
        HomeApiFacade.getInstance().init(this);
        Android14ExitAppUtil.entryAppHome(getApplication());
        Fragment home = HomeApiFacade.getInstance().getFragment();
        if (home != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container, home).commitNow();
        }
    }

    private void showConsent() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, (dialog, which) -> {
                    PrivacyManager.getInstance().agree();
                    ApplicationDelegate.onPrivacyAgreed();
                    showHome();
                })
                .setNegativeButton(R.string.privacy_decline, (dialog, which) -> finish())
                .show();
    }
}
