/*
 * Stand-in for the location SDK's data definitions: a Wi-Fi access point as its scan reports it.
 */
package com.didichuxing.bigdata.dp.locsdk;

public class LocDataDef {

    public static class LocWifiInfo {
        public String mac;
        public String ssid;
        public int level;
        /** Milliseconds between the scan and now. */
        public long time_diff;
        /** Whether the device is connected to this access point. */
        public boolean connect;
    }
}
