// Stand-in for the risk SDKs' base library: keeps the app context the SDKs run with.
package com.didichuxing.dfbasesdk;

import android.content.Context;

public final class BaseSdk {

    private static Context appContext;

    private BaseSdk() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
