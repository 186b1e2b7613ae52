/*
 * Keeps one process-wide EidReader and its setup state in static fields. init builds the reader
 * from the current appKey, host and ports and reports the reader's result through whichever
 * listener the latest init call stored. setServer only changes values read by the next init; after
 * a successful init it has no effect until release() clears the reader.
 */
package com.didichuxing.security.eid.sdk;

import android.content.Context;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;
import com.eidlink.idocr.sdk.EidReader;
import com.eidlink.idocr.sdk.listener.OnInitListener;

public class EidlinkSdk {
    /**
     * Set only by the reader's own callbacks and cleared by release(), so it can be true while sdk
     * is null.
     */
    private static boolean initialized;
    public static EidReader sdk;
    public static String host = "eidcloudread.eidlink.com";
    public static int port = 52302;
    public static int backupPort = 9989;
    public static String appKey = "1551C00";
    /**
     * Shared by every pending reader callback, so a later init redirects an earlier reader's
     * result to the new listener.
     */
    private static OnInitListener callback;

    public static void init(Context context, final OnInitListener listener) {
        // Already initialized: report success right away instead of creating a new reader
        if (initialized && sdk != null) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        callback = listener;

        EidlinkInitParams params = new EidlinkInitParams(context, appKey, host, backupPort, port);
        // A reader left by a failed or still pending init is released before it is replaced.
        if (sdk != null) {
            sdk.release();
        }
        sdk = com.eidlink.idocr.sdk.EidReaderFactory.create(params, new OnInitListener() {
            @Override
            public void onSuccess() {
                initialized = true;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(int code) {
                initialized = false;
                if (callback != null) {
                    callback.onFailure(code);
                }
            }
        });
    }

    /**
     * Nulling callback first means a result arriving from the released reader reaches no listener.
     */
    public static void release() {
        initialized = false;
        callback = null;
        if (sdk != null) {
            sdk.release();
            sdk = null;
        }
    }

    /**
     * init returns early once initialized, so call release() before init for new values to be
     * used.
     */
    public static void setServer(String appKey, String host, int port, int backupPort) {
        EidlinkSdk.appKey = appKey;
        EidlinkSdk.host = host;
        EidlinkSdk.port = port;
        EidlinkSdk.backupPort = backupPort;
    }
}
