package com.didi.unifylogin.base.view.contract;

/**
 * What every page of the login flow is to its presenter.
 */
public interface BaseLoginView {
}
