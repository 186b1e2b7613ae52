/*
 * Writes a fixed version and build-type string to the shared Logger under the V_INFO tag.
 */
package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.log.Logger;

public class VersionLogger {
    public static void logVersion() {
        Logger.getInstance().log("V_INFO",
                "v1:0.0.511.1 build_app_type:driver");
    }
}
