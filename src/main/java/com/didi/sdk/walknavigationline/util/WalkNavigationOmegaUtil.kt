/*
 * Reports walking-navigation display events to the Omega analytics SDK. The event name is chosen
 * from the entrance scene, and the payload carries the status code and, when present, the order
 * id.
 */
package com.didi.sdk.walknavigationline.util

import com.didichuxing.omega.sdk.init.OmegaSDK

/**omega埋点
 * 注意点，透传了entranceSence（判断当前是哪个阶段入口）
 */
object WalkNavigationOmegaUtil {

    /**
     * Status codes passed as the status argument of trackWalkNavigationSW.
     */
    const val STATUS_RESULT_STRAIGHT_LINE = 1 //直线
    const val STATUS_LOCATION_FAILED = 2 //定位失败
    const val STATUS_NO_RESULT = 3  //无结果
    const val STATUS_RESULT_CURVE = 4  //有曲线
    const val STATUS_REQUEST_FAILED = 5 //请求失败
    const val STATUS_OVER_DISTANCE_LIMIT = 6 //超过距离

    /**状态埋点
     *  status埋点枚举：
     * STATUS_RESULT_STRAIGHT_LINE -> 1 //直线
     * STATUS_LOCATION_FAILED -> 2, //定位失败
     * STATUS_NO_RESULT -> 3,  //无结果
     * STATUS_RESULT_CURVE -> 4,  //有曲线
     * STATUS_REQUEST_FAILED -> 5,//请求失败
     * STATUS_OVER_DISTANCE_LIMIT -> 6, //超过距离
     */
    fun trackWalkNavigationSW(orderId: String?, status: Int, entranceSence: String) {
        val paramMap = HashMap<String, Any>()
        // A null or blank order id is left out of the payload rather than sent as an empty value.
        if(!orderId.isNullOrBlank()) {
            paramMap["orderId"] = orderId
        }
        paramMap["status"] = status

        // Any scene not listed here falls back to the same event name as the wait-pick entrance.
        val omegaName = when (entranceSence) {
            WalkNavigationConstant.WAIT_PICK_ENTRANCE -> "map_walk_navigation_sw"
            WalkNavigationConstant.ORDER_END_ENTRANCE -> "map_finish_walk_navigation_sw"
            WalkNavigationConstant.ON_TRIP_ENTRANCE -> "map_dropoff_walk_navigation_sw"
            else -> "map_walk_navigation_sw"
        }

        OmegaSDK.trackEvent(omegaName, paramMap)
    }

}
