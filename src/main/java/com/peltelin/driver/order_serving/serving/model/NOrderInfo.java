package com.peltelin.driver.order_serving.serving.model;

import java.io.Serializable;
import java.util.List;

/**
 * The order being served, as the order flow keeps it in OrderCache: its id, destination and stopovers.
 */
public class NOrderInfo implements Serializable {

    public String mOrderId;

    /** The destination's address, spoken after the last stopover. */
    public String mToAddr;

    /**
     * mToLat and mToLng are the destination's coordinates. As double fields they stay 0 until set.
     */
    public double mToLat;

    public double mToLng;

    /** The stopovers in route order; replaced as a whole when the server answers a stopover report. */
    public List<StopoverPoint> stopoverPoints;

    /** Whether the end-charge delay behaviour of this order may be monitored. */
    public boolean isMonitorable;
}
