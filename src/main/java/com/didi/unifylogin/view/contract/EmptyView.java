/*
 * Marker contract that adds nothing beyond the base login view.
 */
package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.view.contract.BaseLoginView;

public interface EmptyView extends BaseLoginView {
}
