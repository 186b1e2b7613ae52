/*
 * Contract for a login screen that shows the list of auth entries taken from an auth-list
 * response.
 */
package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.net.pojo.response.AuthListResponse;
import com.didi.unifylogin.base.view.contract.BaseLoginView;

import java.util.List;

public interface AuthListView extends BaseLoginView {
    void showAuthList(List<AuthListResponse.Auth> auth);
}
