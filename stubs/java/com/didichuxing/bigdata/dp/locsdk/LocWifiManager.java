/*
 * Stand-in for the location SDK's Wi-Fi scanner, a device: it holds the access points of the last
 * scan reported to it through setWifiList (none until then) and hands a copy to whoever asks.
 */
package com.didichuxing.bigdata.dp.locsdk;

import java.util.ArrayList;
import java.util.List;

public class LocWifiManager {
    private static final LocWifiManager INSTANCE = new LocWifiManager();

    private volatile List<LocDataDef.LocWifiInfo> wifiList = new ArrayList<>();

    public static LocWifiManager getInstance() {
        return INSTANCE;
    }

    public List<LocDataDef.LocWifiInfo> getWifiList() {
        return new ArrayList<>(wifiList);
    }

    public void setWifiList(List<LocDataDef.LocWifiInfo> scan) {
        wifiList = new ArrayList<>(scan);
    }
}
