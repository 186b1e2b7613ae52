/*
 * Contract for a view that reports whether it is loading and can hide its loading state.
 */
package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.view.contract.BaseLoginView;

public interface ProgressView extends BaseLoginView {
    boolean isLoading();

    void hideLoading();
}
