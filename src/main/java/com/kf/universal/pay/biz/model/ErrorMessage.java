package com.kf.universal.pay.biz.model;

import android.view.View;

/**
 * What the error dialog shows: the message and at most one button, cancel before confirm.
 */
public class ErrorMessage {
    public String message;
    public ButtonInfo cancelBtn;
    public ButtonInfo confirmBtn;

    public static class ButtonInfo {
        public String text;
        public View.OnClickListener clickListener;
    }
}
