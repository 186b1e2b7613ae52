package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A net image view that keeps the image's aspect ratio as it fits its bounds.
 */
public class AutoFitNetImageView extends NetImageView {

    public AutoFitNetImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }

    public AutoFitNetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }

    public AutoFitNetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdjustViewBounds(true);
    }
}
