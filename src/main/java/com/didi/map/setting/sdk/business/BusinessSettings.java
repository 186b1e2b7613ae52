package com.didi.map.setting.sdk.business;

/**
 * What the business (the driver app) tells the map settings about its driver.
 */
public class BusinessSettings {
    public String driverId;
    public int carType;
    public String phone;
    public String token;
    public int publicTransport;
    public String appVersion;

    /**
     * Overwrites all six fields, so a null or 0 argument clears that field rather than keeping its
     * old value.
     */
    public void addExtraDriverInfo(String driverId, int carType, String phone, String token, int publicTransport,
            String appVersion) {
        this.driverId = driverId;
        this.carType = carType;
        this.phone = phone;
        this.token = token;
        this.publicTransport = publicTransport;
        this.appVersion = appVersion;
    }
}
