package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.didi.sdk.business.api.model.toast.ToastConfig;
import com.didi.sdk.business.api.model.toast.ToastStyle;
import com.didi.sdk.tools.utils.resources.AppContextHolderKt;
import com.peltelin.driver.R;

/**
 * Shows toasts in the style registered with ToastManager (KF when none is): each style has its layout. An empty
 * text shows nothing.
 */
public class ToastService {

    private static final ToastService INSTANCE = new ToastService();

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void showToast(String text) {
        show(text);
    }

    public void showInfoToast(String text) {
        show(text);
    }

    void show(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Off the main thread the call reposts itself to the main looper, so the toast appears
        // later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        ToastConfig config = ToastManager.getInstance().getConfig();
        Context context = config != null ? config.getApp() : AppContextHolderKt.getAppContext();
        // Any style other than HH gets the KF layout.
        int style = config != null ? config.getToastStyle() : ToastStyle.KF;
        // Inflated with no parent, because the toast owns the view.
        View view = LayoutInflater.from(context)
                .inflate(style == ToastStyle.HH ? R.layout.toast_style_hh : R.layout.toast_style_kf, null);
        ((TextView) view.findViewById(R.id.toast_text)).setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
