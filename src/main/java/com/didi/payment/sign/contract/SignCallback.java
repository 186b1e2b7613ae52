/*
 * Defines two callback contracts for the signing flow. SignViewContract is what a screen
 * implements so signing logic can navigate, open a URL, show loading, tips and messages, push a
 * SignStatus and reach its activity and context. SignListener receives loaded sign info, auto-pay
 * updates and the flow result, along with integer error, cancel and completion codes.
 */
package com.didi.payment.sign.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.sdk.sign.SignFlowResult;
import com.didi.payment.sign.server.bean.AutoPayInfo;
import com.didi.payment.sign.server.bean.SignInfo;
import com.didi.payment.sign.sdk.server.bean.SignStatus;

public interface SignCallback {
    public interface SignViewContract {
        void navigateTo(String path, boolean animate);

        void updateSignStatus(SignStatus status);

        void showTips(String msg);

        void openPage(String url);

        FragmentActivity getActivity();

        Context getContext();

        void showLoading(String msg);

        void hideLoading();

        void showMessage(String msg);
    }

    public interface SignListener {
        void onSignInfoLoaded(SignInfo info, int errorCode);

        void onAutoPayUpdated(AutoPayInfo info, boolean status);

        void onSignResult(SignFlowResult result);

        /**
         * The error, cancel and completion codes here are plain ints, and nothing in these
         * interfaces ties them to a particular code table.
         */
        void onSignError(int code);

        void onSignCanceled(int code);

        void onSignCompleted(int code);
    }
}
