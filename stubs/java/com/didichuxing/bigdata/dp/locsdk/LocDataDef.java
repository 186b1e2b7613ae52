// Stand-in for the location SDK's data definitions (the location SDK is not rebuilt): a scanned Wi-Fi access point.
package com.didichuxing.bigdata.dp.locsdk;

public class LocDataDef {

    public static class LocWifiInfo {
        public String mac;
        public String ssid;
        public int level;
        public long time_diff;
        public boolean connect;

        public LocWifiInfo(String mac, String ssid, int level, long time_diff, boolean connect) {
            this.mac = mac;
            this.ssid = ssid;
            this.level = level;
            this.time_diff = time_diff;
            this.connect = connect;
        }
    }
}
