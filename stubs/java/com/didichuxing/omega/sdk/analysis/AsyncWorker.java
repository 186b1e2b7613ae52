// Stand-in for the Omega tracking SDK's async start: the stand-in has nothing to load, so it only marks Omega started.
package com.didichuxing.omega.sdk.analysis;

import android.content.Context;

import com.didichuxing.omega.sdk.common.OmegaConfig;

public final class AsyncWorker {

    private AsyncWorker() {
    }

    public static void doAsyncInit(Context context) {
        OmegaConfig.IS_INIT = true;
    }
}
