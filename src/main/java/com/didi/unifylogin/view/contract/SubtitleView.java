/*
 * Contract for a login view that supplies its subtitle text.
 */
package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.view.contract.BaseLoginView;

public interface SubtitleView extends BaseLoginView {
    String getSubtitle();
}
