/*
 * Marker contract for the name-action screen that adds nothing to the base login info view.
 */
package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.view.contract.BaseLoginInfoView;

public interface NameActionContract extends BaseLoginInfoView {
}
