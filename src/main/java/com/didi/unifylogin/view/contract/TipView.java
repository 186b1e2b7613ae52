/*
 * Contract for a login view that supplies a tip string.
 */
package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.view.contract.BaseLoginView;

public interface TipView extends BaseLoginView {

    String getTip();


}
