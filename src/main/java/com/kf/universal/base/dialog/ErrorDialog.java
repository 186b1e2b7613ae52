/*
 * Fills the inherited dialog from an ErrorMessage. Its message becomes the detail, and the button
 * is taken from cancelBtn when that is present, otherwise from confirmBtn, otherwise it is a
 * button with the default label that only dismisses.
 */
package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;

public class ErrorDialog extends CommonDialog{

    public void showError(ErrorMessage errorMessage) {
        // errorMessage must not be null, and this must run before show, because the views read
        // these fields when they are created.
        setDetail(errorMessage.message);
        if(null != errorMessage.cancelBtn){
            setButton(errorMessage.cancelBtn.text, errorMessage.cancelBtn.clickListener);
        }else if (null != errorMessage.confirmBtn) {
            setButton(errorMessage.confirmBtn.text, errorMessage.confirmBtn.clickListener);
        }else {
            // No text: the view reads the default confirm label once the fragment is attached.
            setButton(null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
