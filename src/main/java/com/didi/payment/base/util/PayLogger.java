package com.didi.payment.base.util;

import android.util.Log;

/**
 * Logs of the payment modules, tagged by module; the sub tag leads the message.
 */
public final class PayLogger {
    /**
     * A utility class with no instances; all logging goes through the static methods.
     */
    private PayLogger() {
    }

    /**
     * Writes at warn level under the module's tag, as "subTag: message".
     */
    public static void warn(String module, String subTag, String message) {
        Log.w(module, subTag + ": " + message);
    }
}
