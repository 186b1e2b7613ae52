/*
 * Implements the security reporting service by forwarding each call, unchanged, to the matching
 * static method of SecurityReportHelper. init hands over the application and COM-mode flag from
 * SecurityInitInfo, which sets up the SDK the other calls report to. The order and charge methods
 * pass their tid straight through, getSecurityInfo returns the helper's result as is, and the one
 * piece of state is the listener object.
 */
package com.didi.sdk.business.securityreport;

import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityInitInfo;
import com.didi.sdk.business.api.SecurityReportService;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * The ServiceProvider annotation registers this class as the implementation of
 * SecurityReportService, so it can be found through that interface.
 */
@ServiceProvider(value = SecurityReportService.class)
public class SecurityReportAdapter implements SecurityReportService {
    /**
     * Built once per adapter, so getListener hands back the same listener object on every call.
     */
    private final SecurityReportService.SecurityReportListener listener = new SecurityReportListener();

    @Override
    public void init(SecurityInitInfo info) {
        // info must not be null, or getApplication throws here; exceptions raised inside the
        // helper's init are caught and logged there instead of reaching the caller.
        SecurityReportHelper.init(info.getApplication(), info.isComMode());
    }

    @Override
    public void joinOrder(String tid) {
        SecurityReportHelper.joinOrder(tid);
    }

    @Override
    public void grabOrder(String tid) {
        SecurityReportHelper.grabOrder(tid);
    }

    @Override
    public void refuseOrder(String tid) {
        SecurityReportHelper.refuseOrder(tid);
    }

    @Override
    public void speedOrder(String tid) {
        SecurityReportHelper.speedOrder(tid);
    }

    @Override
    public void startCharge(String tid) {
        SecurityReportHelper.startCharge(tid);
    }

    @Override
    public void stopCharge(String tid) {
        SecurityReportHelper.stopCharge(tid);
    }

    @Override
    public String getSecurityInfo(String sid) {
        return SecurityReportHelper.getSecurityInfo(sid);
    }

    @Override
    public SecurityReportService.SecurityReportListener getListener() {
        return listener;
    }


    /**
     * Forwards start, report and touch recording to SecurityReportHelper; being a static nested
     * class it keeps no reference to the adapter that creates it.
     */
    static class SecurityReportListener implements SecurityReportService.SecurityReportListener {

        @Override
        public void start() {
            SecurityReportHelper.start();
        }

        @Override
        public void report(String sid) {
            SecurityReportHelper.report(sid);
        }

        @Override
        public void recordTouch(MotionEvent event) {
            SecurityReportHelper.recordTouch(event);
        }
    }

}
