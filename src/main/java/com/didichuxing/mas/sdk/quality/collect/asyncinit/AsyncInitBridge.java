/*
 * Static, stateless pass-through that hands the given Application unchanged to the asynchronous
 * initializer and keeps nothing itself.
 */
package com.didichuxing.mas.sdk.quality.collect.asyncinit;

import android.app.Application;

import com.didichuxing.omega.sdk.analysis.AsyncWorker;

/**
 * Forwards to {@link AsyncWorker#doAsyncInit}.
 */
public class AsyncInitBridge {

    public static void initAsync(Application ctx) {
        AsyncWorker.doAsyncInit(ctx);
    }

}
