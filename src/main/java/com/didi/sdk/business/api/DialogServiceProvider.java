package com.didi.sdk.business.api;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import java.util.List;
import java.util.Map;

/**
 * The dialog service: common dialogs built from a {@link DialogInfo} (as the server sends it, read by Gson),
 * and the loading dialog.
 */
public interface DialogServiceProvider {

    void showCommonDialog(Context context, DialogInfo dialogInfo);

    void dismiss();

    void showLoading();

    void dismissLoading();

    /**
     * Builds the dialog fragment of one style for a dialog info.
     */
    interface DialogFactory {
        /**
         * Called on every show, so each show gets a fresh fragment.
         */
        DialogFragment create(DialogInfo dialogInfo);
    }

    /**
     * A dialog as the server sends it; the field names are the JSON keys.
     */
    class DialogInfo {
        public String title;
        public String content;
        public List<DialogButtonInfo> button;
        /** How long the dialog stays, in ms; 0 or less: until a button is tapped. */
        public int showTime;

        public static class DialogButtonInfo {
            public String text;
            /**
             * Field names are the JSON keys as they are, so renaming a field stops Gson from
             * reading it.
             */
            public boolean is_highlight;
            public int type;
            /** Seconds this button counts down, shown on the button. */
            public int btnCountDown;
            /** Non-zero: the tap opens {@link #scheme}. */
            public int scheme_type;
            public String scheme;
            public ClickEvent clickEvent;
            /** Handed to the dialog config's callback when the button is tapped. */
            public Map<String, Object> noticeParam;

            /**
             * False for both a missing and an empty map, so callers need only this one check.
             */
            public boolean hasNotice() {
                return noticeParam != null && !noticeParam.isEmpty();
            }

            /** The tracking event of a tap. */
            public static class ClickEvent {
                public String id;
                public Map<String, Object> params;
            }
        }
    }
}
