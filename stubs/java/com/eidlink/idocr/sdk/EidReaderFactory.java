/*
 * Stand-in for the eidlink NFC ID-card reader SDK: creates a reader and reports its start to the
 * listener. Without a context, an app key or a host it reports failure code
 * ERROR_INVALID_PARAMS, as the SDK refuses to start then.
 */
package com.eidlink.idocr.sdk;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;
import com.eidlink.idocr.sdk.listener.OnInitListener;

public class EidReaderFactory {
    public static final int ERROR_INVALID_PARAMS = -1;

    public static EidReader create(EidlinkInitParams params, OnInitListener listener) {
        EidReader reader = new EidReader();
        if (params.context == null || isEmpty(params.appKey) || isEmpty(params.host)) {
            listener.onFailure(ERROR_INVALID_PARAMS);
        } else {
            listener.onSuccess();
        }
        return reader;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
