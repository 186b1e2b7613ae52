package com.didichuxing.tracklib;

/**
 * What the host tells the tracker about the driver and the trip it is tracking.
 */
public interface ITrackerContext {
    String getToken();

    String getDriverId();

    int getBizType();

    int getDataSourceType();

    /**
     * Country and GPSCoordinate wrap plain strings, kept as given.
     */
    Country getCountry();

    GPSCoordinate getGPSCoordinate();

    AppSource getAppSource();
}
