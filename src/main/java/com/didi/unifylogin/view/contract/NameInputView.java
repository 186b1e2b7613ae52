package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.view.contract.BaseLoginView;

/**
 * 输入名字
 */
public interface NameInputView extends BaseLoginView {

    /**
     * 获取first name
     */
    String getFirstName();

    /**
     * 获取last name
     */
    String getLastName();

    /**
     * 获取输入的hint
     */
    String getHint();
}
