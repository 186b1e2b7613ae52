package com.didichuxing.tracklib;

import com.didichuxing.tracklib.securitytracker.DriverInfo;

/**
 * One tracking session: the driver's identity taken from the host's context when it is created,
 * under a parent session when it has one.
 */
public class TrackerSession {
    /**
     * Created with the session and filled in the constructor; getDriverInfo hands out this same
     * instance.
     */
    private final DriverInfo driverInfo = new DriverInfo();

    public TrackerSession(ITrackerContext context, TrackerSession parent) {
        driverInfo.initWithParent(context, parent);
    }

    public String getToken() {
        return driverInfo.getToken();
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
    }
}
