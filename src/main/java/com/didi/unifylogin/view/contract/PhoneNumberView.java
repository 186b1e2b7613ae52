/*
 * Contract for a phone-number screen with the progress view's loading checks, plus a styled hint,
 * setting and clearing the number, and showing errors or messages.
 */
package com.didi.unifylogin.view.contract;

import android.text.SpannableStringBuilder;

public interface PhoneNumberView extends ProgressView {

    public SpannableStringBuilder getPhoneHint();

    public void clearPhoneNumber();

    public void setPhoneNumber(String number);

    public void showPhoneError(String errMsg);

    public void showPhoneMessage(String msg);
}
