/*
 * Shows a confirm dialog pinned to the bottom of the screen. Callers set the title, detail and
 * button before showing, and the views read those fields only once their view is created.
 * onCreateView styles the dialog window and inflates the layout, onViewCreated binds the views and
 * then fills them, and onStart stretches the window to the full display width. The close button
 * dismisses the dialog. The confirm button runs the caller's listener and then dismisses.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

public class CommonDialog extends BaseDialog {
    private String detail;
    private View closeButton;
    private TextView detailView;
    private TextView titleView;
    private TextView confirmButton;
    /**
     * When this is null, the button shows the default confirm string.
     */
    private String buttonText;
    private View.OnClickListener buttonClickListener;
    private String title;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() can be null, for example when the fragment is not shown as a dialog, so all
        // window styling is skipped in that case.
        Dialog dialog = getDialog();
        if (dialog!= null) {
            dialog.setCanceledOnTouchOutside(false);
            // The no-title feature is requested here because the inflated view has not yet been
            // set as the dialog's content.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A ColorDrawable of 0 is fully transparent, so only the layout's own background is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        }
        return inflater.inflate(R.layout.universal_pay_common_dialog,container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Setters called after this point have no effect on the visible views, because updateViews
        // reads the fields only here.
        updateViews();
    }
    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.universal_common_dialog_close);
        titleView = view.findViewById(R.id.universal_common_dialog_title);
        detailView = view.findViewById(R.id.universal_common_dialog_detail);
        confirmButton = view.findViewById(R.id.universal_common_dialog_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    private void updateViews(){
        // A button set without text gets the default confirm label.
        confirmButton.setText(buttonText != null ? buttonText : getString(R.string.universal_confirm));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(buttonClickListener != null){
                    buttonClickListener.onClick(v);
                }
                // The dialog is dismissed even when no listener is set, and only after the
                // listener has returned.
                dismiss();
            }
        });
        detailView.setText(detail);
        // A null or empty title hides the title view completely, so it takes no space.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }else {
            titleView.setVisibility(View.GONE);
        }
    }
    public void setDetail(String detail) {
        this.detail = detail;
    }
    public void setTitle(String title){
        this.title = title;
    }
    public void setButton(String buttonText, View.OnClickListener listener) {
        this.buttonText = buttonText;
        this.buttonClickListener = listener;
    }
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            // For example, a display 1080 pixels wide gives a dialog 1080 pixels wide whose height
            // follows its content.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            dialog.getWindow().getAttributes().gravity=Gravity.BOTTOM;
            dialog.getWindow().setLayout(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    /**
     * Callback that reports a dialog together with an integer result code.
     */
    public interface OnResultListener {
        void onResult(DialogFragment dialog, int code);
    }
}
