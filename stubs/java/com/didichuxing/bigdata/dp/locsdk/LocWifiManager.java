// Stand-in for the location SDK's Wi-Fi scanner (a device, not rebuilt): it hands out the access points it was last
// given by a scan (setWifiList), and none before.
package com.didichuxing.bigdata.dp.locsdk;

import java.util.ArrayList;
import java.util.List;

public class LocWifiManager {
    private static final LocWifiManager INSTANCE = new LocWifiManager();
    private final List<LocDataDef.LocWifiInfo> wifiList = new ArrayList<>();

    public static LocWifiManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<LocDataDef.LocWifiInfo> getWifiList() {
        return new ArrayList<>(wifiList);
    }

    public synchronized void setWifiList(List<LocDataDef.LocWifiInfo> scanned) {
        wifiList.clear();
        if (scanned != null) {
            wifiList.addAll(scanned);
        }
    }
}
