package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.dialog.config.DialogConfig;
import com.didi.sdk.business.api.dialog.config.DialogStyle;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.business.view.FragmentDialogManager;
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFactory;
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment;
import com.didi.sdk.tools.widgets.loading.DefaultKfLoadingDialogFactory;
import com.didi.sdk.tools.widgets.loading.KfLoadingDialogFactory;

/**
 * Shows the common dialog in the style the app set at start, and the loading dialog, on the activity on top.
 */
public class DialogService implements DialogServiceProvider {

    private static final DialogService INSTANCE = new DialogService();

    private final KfLoadingDialogFactory loadingDialogFactory = new DefaultKfLoadingDialogFactory();
    /**
     * Null until init, and while null every common dialog uses the KF style.
     */
    private DialogConfig dialogConfig;
    private DialogFragment commonDialog;
    private Dialog loadingDialog;

    public static DialogService getInstance() {
        return INSTANCE;
    }

    /**
     * Set at start: the dialogs' style, the app and the callback.
     */
    public void init(DialogConfig dialogConfig) {
        this.dialogConfig = dialogConfig;
    }

    public DialogConfig getDialogConfig() {
        return dialogConfig;
    }

    /**
     * HH style shows the centred notice dialog, KF style (also with no config) the KF dialog. Shown on the
     * context when it is a FragmentActivity, else on the activity on top; with neither nothing is shown.
     */
    @Override
    public void showCommonDialog(Context context, DialogInfo dialogInfo) {
        // A context that is not a FragmentActivity, such as the app context, falls back to the
        // activity on top.
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : topActivity();
        if (activity == null) {
            return;
        }
        // Any style other than HH, or no config at all, builds the KF dialog.
        DialogFactory factory = dialogConfig != null && dialogConfig.getDialogStyle() == DialogStyle.HH
                ? new HHNoticeDialogFactory() : KfDialogFragment::new;
        // Kept so that dismiss can close it. A new show overwrites the reference without closing
        // the earlier dialog.
        commonDialog = factory.create(dialogInfo);
        FragmentDialogManager.getInstance().show(activity.getSupportFragmentManager(), commonDialog, 0);
    }

    /**
     * Closes the common dialog shown last, while it is still on its activity: one whose activity was destroyed (or
     * made again after a rotation) has no fragment manager left to close it with.
     */
    @Override
    public void dismiss() {
        // When the dialog is no longer added, the reference stays as it is until the next show
        // replaces it.
        if (commonDialog != null && commonDialog.isAdded()) {
            // Allowing state loss lets the dialog close after its activity has saved state, where
            // a plain dismiss would throw.
            commonDialog.dismissAllowingStateLoss();
            commonDialog = null;
        }
    }

    /**
     * Shows the dimmed loading dialog on the activity on top, once.
     */
    @Override
    public void showLoading() {
        Activity activity = BaseRawActivity.getTopActivity();
        // Only one loading dialog at a time; a call while one is showing does nothing.
        if (activity == null || (loadingDialog != null && loadingDialog.isShowing())) {
            return;
        }
        loadingDialog = loadingDialogFactory.create(activity, true);
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Clearing the reference lets the next showLoading build a new dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Null when the top activity is a plain Activity, which has no support fragment manager.
     */
    private static FragmentActivity topActivity() {
        Activity top = BaseRawActivity.getTopActivity();
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }
}
