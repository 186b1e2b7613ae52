package com.didi.sdk.walknavigationline.util

/**
 * 走路页相关常量
 */

class WalkNavigationConstant {

    companion object {

        // region ------------ url 相关参数 ------------
        const val HOST = "https://api.map.example/"

        const val REQUEST_WALK_LINE = "navi/v1/order/walking/"

        // endregion

        // region ------------ 请求入口 相关参数 ------------
        const val WAIT_PICK_ENTRANCE = "wait_pick" //等待上车
        const val ON_TRIP_ENTRANCE = "on_trip" //行程中
        const val ORDER_END_ENTRANCE = "order_end" //行程结束
        // endregion

        const val DISTANCE_MIN= 20

        const val DISTANCE_MAX= 400

    }
}
