/*
 * Read-only view of a broad order: its id, count and serial, state checks, route points of the map
 * service's Poi type, and display attributes.
 */
package com.didi.sdk.business.core.broadorder.api.serial;

import com.didi.sdk.business.api.MapServiceProvider;

import java.util.List;

public interface BroadOrderInfo {
    /**
     * As a compile-time constant, the value 2 is copied into callers, so changing it needs them
     * recompiled.
     */
    int VERSION = 2;

    String getOrderId();

    int getCount();

    String getSerial();

    boolean isEnabled();

    boolean isStriving();

    boolean isExpired();

    List<MapServiceProvider.Poi> getPois();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    boolean isPooling();

    int getCarType();

    boolean isAccepted();

    boolean isUrgent();

    int getPriority();

    boolean isSelected();

    boolean isVisible();

    int getLevel();

    String getTitle();

    int getFlags();
}
