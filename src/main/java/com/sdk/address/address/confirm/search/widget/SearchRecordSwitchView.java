package com.sdk.address.address.confirm.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Switch;

/**
 * The search history switch: one switch button that the user turns and the code sets back.
 */
public class SearchRecordSwitchView extends LinearLayout {
    private final Switch switchBtn;

    public SearchRecordSwitchView(Context context) {
        this(context, null);
    }

    public SearchRecordSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The switch is built in code, so the view needs no child in XML. attrs reach only the
        // LinearLayout.
        switchBtn = new Switch(context);
        addView(switchBtn);
    }

    public void setSwitchBtn(boolean on) {
        // Used to set the state from code, for example turning it back after the request fails.
        switchBtn.setChecked(on);
    }

    public boolean isSwitchOn() {
        return switchBtn.isChecked();
    }
}
