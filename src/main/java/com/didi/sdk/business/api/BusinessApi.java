package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a url or scheme in whatever the system has for it.
 */
public class BusinessApi {

    private static final BusinessApi INSTANCE = new BusinessApi();

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    /** Returns whether something was found to open it; an empty url opens nothing. */
    public boolean openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-activity context needs a new task, or startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // ActivityNotFoundException, thrown when nothing handles the url, is a RuntimeException.
        // It is logged here and reported as false.
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            BusinessLogger.getInstance().error("BusinessApi", "cannot open " + url, e);
            return false;
        }
    }
}
