/*
 * Contract for a login view that supplies its title text.
 */
package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.view.contract.BaseLoginView;

public interface TitleView extends BaseLoginView {
    String getTitle();
}
