/*
 * Contract for a countdown widget: start, stop and reset it, a finish callback, its text, its
 * length in seconds, showing or hiding a resend button, and its color.
 */
package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.view.contract.BaseLoginView;

public interface CountdownView extends BaseLoginView {

    void startCountdown();
    void stopCountdown();
    void resetCountdown();
    void onCountdownFinished();

    String getCountdownText();

    void setCountdownSeconds(int seconds);

    void showResendButton();
    void hideResendButton();

    void setCountdownColor(int color);
}
