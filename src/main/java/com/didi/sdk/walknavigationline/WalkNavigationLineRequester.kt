package com.didi.sdk.walknavigationline

import com.didi.common.map.model.LatLng
import com.didi.map.route.RouteRequestListener
import com.didi.map.route.RouteRequester
import com.didi.map.route.RouteRequesterImpl
import com.didi.navi.outer.json.RouteResponse
import com.didi.navi.outer.navigation.NaviGuide
import com.didi.sdk.walknavigationline.model.DoubleGeo
import com.didi.sdk.walknavigationline.util.CommonUtil
import com.didi.sdk.walknavigationline.util.DistanceUtil
import com.didi.sdk.walknavigationline.util.WalkNavigationConstant
import com.didi.sdk.walknavigationline.util.WalkNavigationOmegaUtil

/**
 * The walking line of one entrance (wait_pick, on_trip, order_end) from where the user is to where they walk.
 * Closer than DISTANCE_MIN metres it is the straight line; farther than DISTANCE_MAX there is none; in between it
 * is the walking route of the route service, asked off the main thread. The line (empty when there is none) is
 * handed back on the main thread, and each outcome is tracked with its status.
 */
class WalkNavigationLineRequester @JvmOverloads constructor(
    private val entrance: String,
    private val requester: RouteRequester =
        RouteRequesterImpl(WalkNavigationConstant.HOST + WalkNavigationConstant.REQUEST_WALK_LINE)
) {

    fun request(orderId: String?, from: DoubleGeo?, to: DoubleGeo?, onLine: (List<LatLng>) -> Unit) {
        if (from == null || to == null) {
            WalkNavigationOmegaUtil.trackWalkNavigationSW(orderId, WalkNavigationOmegaUtil.STATUS_LOCATION_FAILED, entrance)
            onLine(emptyList())
            return
        }
        val distance = DistanceUtil.distanceBetween(from, to)
        if (distance < WalkNavigationConstant.DISTANCE_MIN) {
            WalkNavigationOmegaUtil.trackWalkNavigationSW(orderId, WalkNavigationOmegaUtil.STATUS_RESULT_STRAIGHT_LINE, entrance)
            onLine(listOf(LatLng(from.lat, from.lng), LatLng(to.lat, to.lng)))
            return
        }
        if (distance > WalkNavigationConstant.DISTANCE_MAX) {
            WalkNavigationOmegaUtil.trackWalkNavigationSW(orderId, WalkNavigationOmegaUtil.STATUS_OVER_DISTANCE_LIMIT, entrance)
            onLine(emptyList())
            return
        }
        val handler = MainHandlerFactory.createMainHandler()
        Thread({
            requester.requestRoute(
                NaviGuide(com.didi.map.outer.model.LatLng(to.lat, to.lng), null),
                com.didi.map.outer.model.LatLng(from.lat, from.lng), emptyList(),
                object : RouteRequestListener {
                    override fun onRouteResult(response: RouteResponse) {
                        val line = if (response.hasRoute()) {
                            CommonUtil.convertToCommonLatLngs(response.routes[0].points)
                        } else {
                            emptyList()
                        }
                        val status = if (line.isEmpty()) WalkNavigationOmegaUtil.STATUS_NO_RESULT
                        else WalkNavigationOmegaUtil.STATUS_RESULT_CURVE
                        handler.post {
                            WalkNavigationOmegaUtil.trackWalkNavigationSW(orderId, status, entrance)
                            onLine(line)
                        }
                    }

                    override fun onRouteFail(reason: String) {
                        handler.post {
                            WalkNavigationOmegaUtil.trackWalkNavigationSW(orderId, WalkNavigationOmegaUtil.STATUS_REQUEST_FAILED, entrance)
                            onLine(emptyList())
                        }
                    }
                })
        }, "walk-navigation-line").start()
    }
}
