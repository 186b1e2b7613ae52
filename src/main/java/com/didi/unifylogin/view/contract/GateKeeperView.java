/*
 * Contract for a role-selection screen: it shows or clears roles from a gatekeeper response,
 * signals when loading is done, and shows role errors. It also exposes its enabled state, its
 * visibility, the chosen role name, and a description built as a spannable so it can carry styled
 * text.
 */
package com.didi.unifylogin.view.contract;

import android.text.SpannableStringBuilder;

import com.didi.unifylogin.base.net.pojo.response.GateKeeperResponse;
import com.didi.unifylogin.base.view.contract.BaseLoginView;

import java.util.List;

public interface GateKeeperView extends BaseLoginView {

    public void setEnabledState(boolean enabled);

    public boolean isEnabled();

    public String getRoleName();

    void clearRoles();

    void showRoles(List<GateKeeperResponse.Role> list);

    void onRolesLoaded();

    void setVisible(boolean visible);

    SpannableStringBuilder getRoleDescription();

    void showRoleError(String errorMsg);
}
