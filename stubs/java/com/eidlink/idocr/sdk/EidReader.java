/*
 * Stand-in for the eidlink NFC ID-card reader SDK: a reader is a device and is not rebuilt; this
 * one holds its settings and whether it has been released.
 */
package com.eidlink.idocr.sdk;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;

public class EidReader {
    private final EidlinkInitParams params;
    private boolean released;

    EidReader(EidlinkInitParams params) {
        this.params = params;
    }

    public EidlinkInitParams getParams() {
        return params;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }
}
