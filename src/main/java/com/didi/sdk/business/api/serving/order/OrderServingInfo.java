/*
 * Read-only view of a serving order, made up only of query methods. It also extends two outside
 * contracts and redeclares getState and getLevel from them, so one object can be passed wherever
 * either contract is expected.
 */
package com.didi.sdk.business.api.serving.order;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.TimerSource;

import java.util.List;

public interface OrderServingInfo extends
        IMServiceProvider.ServiceEvents,
        TimerSource.Clock {
    /**
     * These are three int state values: 0, 1 and 2. Nothing here makes getState return only one of
     * them.
     */
    int STATE_DEFAULT = 0;
    int STATE_READY = 1;
    int STATE_ACTIVE = 2;

    /**
     * Redeclared from a parent contract. getLevel below is handled the same way.
     */
    @Override
    int getState();
    boolean isServingStarted();
    String getServingId();
    boolean isServingPaused();
    boolean isAutoArrive();
    List<MapServiceProvider.Poi> getPoiList();
    MapServiceProvider.Poi getStartPoi();
    MapServiceProvider.Poi getEndPoi();
    @Override
    int getLevel();
    boolean isPayEnabled();
    ServingTimer getTimer();
    boolean isRouteValid();
    boolean isCancelable();
    boolean isDriverArrived();
    int getServingStatus();
    boolean isOrderConfirmed();
    boolean isVoiceSupported();
    boolean isInService();
    boolean isEnabled();
    String getPhoneNumber();
    boolean isPaymentNeeded();
    boolean isPreFinished();
    int getCouponCount();
    boolean isExpired();
    boolean isMapShown();
    boolean isRefreshRequired();
    boolean isDisabled();

    /**
     * Returned by getTimer. No unit is given for the elapsed time, a long.
     */
    interface ServingTimer {
        long getElapsedTime();
        boolean isRunning();
    }
}
