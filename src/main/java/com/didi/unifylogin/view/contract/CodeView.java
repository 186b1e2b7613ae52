/*
 * Callbacks for a code-sending screen: the code was sent, sending failed, or a countdown should
 * run with a remaining time and a delay.
 */
package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.view.contract.BaseLoginView;

public interface CodeView extends BaseLoginView {


    void onCodeSent();

    void onCodeError();

    void showCountdown(int remainTime, long delay);

}
