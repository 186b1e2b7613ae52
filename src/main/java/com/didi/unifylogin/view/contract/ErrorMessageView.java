/*
 * Contract for screens that show either an error text or a plain message string.
 */
package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.view.contract.BaseLoginView;

public interface ErrorMessageView extends BaseLoginView {
    void showError(String errMsg);

    void showMessage(String msg);
}
