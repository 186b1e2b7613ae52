/*
 * Contract for a login view that reports its error message text.
 */
package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.view.contract.BaseLoginView;

public interface ErrorView extends BaseLoginView {
    String getErrorMessage();
}
