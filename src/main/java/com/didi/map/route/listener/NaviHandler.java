package com.didi.map.route.listener;

import com.didi.navi.outer.navigation.NaviInfo;

/**
 * Handles each navigation step: the route point reached and what is left of the route.
 */
public interface NaviHandler {
    /**
     * Called once per step with the point reached and the route that is left.
     */
    void onNaviStep(NaviInfo info);
}
