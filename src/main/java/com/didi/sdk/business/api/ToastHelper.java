package com.didi.sdk.business.api;

/**
 * Success and error toasts, shown by ToastService in the registered style.
 */
public class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Success and error look the same, since both use the registered style. Empty text shows
     * nothing.
     */
    public void showSuccess(String text) {
        ToastService.getInstance().show(text);
    }

    public void showError(String text) {
        ToastService.getInstance().show(text);
    }
}
