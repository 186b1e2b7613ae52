package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

/**
 * Dialog that shows an ErrorMessage with a single button.
 */
public class ErrorDialog extends CommonDialog{

    public void showError(ErrorMessage errorMessage) {
        setDetail(errorMessage.message);
        // Cancel takes priority over confirm; with neither, a default confirm label is used that
        // only dismisses.
        if(null != errorMessage.cancelBtn){
            setButton(errorMessage.cancelBtn.text, errorMessage.cancelBtn.clickListener);
        }else if (null != errorMessage.confirmBtn) {
            setButton(errorMessage.confirmBtn.text, errorMessage.confirmBtn.clickListener);
        }else {
            // Needs the fragment attached, since getResources is called here.
            setButton(getResources().getString(R.string.universal_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
