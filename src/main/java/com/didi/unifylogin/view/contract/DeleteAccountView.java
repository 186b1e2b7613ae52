/*
 * Contract for an account-deletion screen: it shows a confirm step, the list of items from a
 * deletion response, and errors or short toast messages.
 */
package com.didi.unifylogin.view.contract;

import com.didi.unifylogin.base.net.pojo.response.DeleteAccountResponse;
import com.didi.unifylogin.base.view.contract.BaseLoginView;

import java.util.List;

public interface DeleteAccountView extends BaseLoginView {
    void showDeleteConfirm();

    void showDeleteContents(List<DeleteAccountResponse.DeleteContent> list);

    void showDeleteError(String errMsg);

    void showDeleteToast(String msg);

}
