package com.didi.sdk.business.api;

import android.view.MotionEvent;

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

/**
 * Reports order events and touches to the anti-fraud service; its provider is found through the SPI loader.
 */
@ServiceProviderInterface
public interface SecurityReportService {

    void init(SecurityInitInfo info);

    /**
     * Each order event takes the tid of the order it concerns.
     */
    void joinOrder(String tid);

    void grabOrder(String tid);

    void refuseOrder(String tid);

    void speedOrder(String tid);

    void startCharge(String tid);

    void stopCharge(String tid);

    /**
     * Returns the security info for the given sid.
     */
    String getSecurityInfo(String sid);

    SecurityReportListener getListener();

    interface SecurityReportListener {
        void start();

        void report(String sid);

        void recordTouch(MotionEvent event);
    }
}
