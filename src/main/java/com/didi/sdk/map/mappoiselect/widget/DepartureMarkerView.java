package com.didi.sdk.map.mappoiselect.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The departure pin's view. It is ready once it has been laid out; a listener set before that hears it then, one set
 * after hears it at once.
 */
public class DepartureMarkerView extends FrameLayout {

    public interface OnReadyListener {
        void onReady();
    }

    private OnReadyListener onReadyListener;
    private boolean ready;

    public DepartureMarkerView(Context context) {
        super(context);
    }

    public void setOnReadyListener(OnReadyListener listener) {
        onReadyListener = listener;
        if (ready && listener != null) {
            listener.onReady();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!ready) {
            ready = true;
            if (onReadyListener != null) {
                onReadyListener.onReady();
            }
        }
    }
}
