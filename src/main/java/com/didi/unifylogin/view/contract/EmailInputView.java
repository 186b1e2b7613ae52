/*
 * Contract for an email entry screen that exposes the typed email, its hint text, and a submit
 * action.
 */
package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.view.contract.BaseLoginView;

public interface EmailInputView extends BaseLoginView {

    public String getEmail();

    public String getEmailHint();

    public void onSubmit();
}
