package com.didi.sdk.business.api;

import android.content.Context;
import android.os.PowerManager;

import com.didi.sdk.tools.utils.resources.AppContextHolderKt;

/**
 * The device's state as the app sees it.
 */
public class AppStateService {

    private static final AppStateService INSTANCE = new AppStateService();

    public static AppStateService getInstance() {
        return INSTANCE;
    }

    public boolean isScreenOff() {
        // Read on every call, so the answer follows the screen's current state.
        PowerManager pm = (PowerManager) AppContextHolderKt.getAppContext().getSystemService(Context.POWER_SERVICE);
        // No power manager counts as screen on. Only a non-interactive device counts as off.
        return pm != null && !pm.isInteractive();
    }
}
