// Stand-in for the identity SDK's SuUID helper (outside code): gives this process one random
// device id, made on first use.
package com.didi.sdk.identity;

import java.util.UUID;

public final class SuuidHelper {
    private static volatile String suuid;

    private SuuidHelper() {
    }

    public static String getSuuid() {
        if (suuid == null) {
            synchronized (SuuidHelper.class) {
                if (suuid == null) {
                    suuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                }
            }
        }
        return suuid;
    }
}
