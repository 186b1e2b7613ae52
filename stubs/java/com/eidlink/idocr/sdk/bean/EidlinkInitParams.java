/*
 * Stand-in for the eidlink NFC ID-card reader SDK: the settings a reader is created with.
 */
package com.eidlink.idocr.sdk.bean;

import android.content.Context;

public class EidlinkInitParams {
    public final Context context;
    public final String appKey;
    public final String host;
    public final int backupPort;
    public final int port;

    public EidlinkInitParams(Context context, String appKey, String host, int backupPort, int port) {
        this.context = context;
        this.appKey = appKey;
        this.host = host;
        this.backupPort = backupPort;
        this.port = port;
    }
}
