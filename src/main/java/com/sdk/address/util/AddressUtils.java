package com.sdk.address.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

/**
 * Colour helpers of the address cards, and a guard that runs a step and logs what it throws.
 */
public final class AddressUtils {
    private static final String TAG = "AddressUtils";

    private AddressUtils() {
    }

    /** Whether Color.parseColor reads the text ("#RRGGBB", "#AARRGGBB" or a colour name). */
    public static boolean isColorValid(String color) {
        // Null or empty text is invalid without calling parseColor.
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Colours the text view when the colour is valid, else leaves it as it is. */
    public static void setTextColor(TextView textView, String color) {
        if (textView != null && isColorValid(color)) {
            // The colour is parsed again here, since isColorValid returns only a boolean.
            textView.setTextColor(Color.parseColor(color));
        }
    }

    public static void runAction(Runnable action) {
        try {
            // Any Exception is logged and swallowed so the caller goes on. Errors still propagate.
            action.run();
        } catch (Exception e) {
            Log.w(TAG, "action failed", e);
        }
    }
}
