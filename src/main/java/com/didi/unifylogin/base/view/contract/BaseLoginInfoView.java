package com.didi.unifylogin.base.view.contract;

/**
 * A login page that collects the user's details.
 */
public interface BaseLoginInfoView extends BaseLoginView {
}
