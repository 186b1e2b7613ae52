package com.peltelin.driver;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.app.ApplicationDelegate;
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
                })
                .setNegativeButton(R.string.privacy_decline, (dialog, which) -> finish())
                .show();
    }
}
