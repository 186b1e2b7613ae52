/*
 * Name screen for the name-action login step: it runs the base name-view setup, then switches to
 * single-input mode and hides the secondary view.
 */
package com.didi.unifylogin.view;

import android.view.View;

import com.didi.unifylogin.utils.LoginState;

public class NameActionView extends BaseNameView {

    /**
     * 关闭多输入框模式，并隐藏附加视图
     */
    @Override
    protected void initViews() {
        super.initViews();
        setMultiInputEnabled(false);
        secondaryView.setVisibility(View.GONE);
    }

    @Override
    public LoginState getState() {
        return LoginState.STATE_NAME_ACTION;
    }
}
