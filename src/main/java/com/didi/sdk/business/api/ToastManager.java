package com.didi.sdk.business.api;

import com.didi.sdk.business.api.model.toast.ToastConfig;

/**
 * Holds the toast config: the app and the style every toast is shown in.
 */
public class ToastManager {

    private static final ToastManager INSTANCE = new ToastManager();

    private ToastConfig config;

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces any earlier config. While it is null, toasts use the app context and the KF style.
     */
    public void register(ToastConfig config) {
        this.config = config;
    }

    public ToastConfig getConfig() {
        return config;
    }
}
