/*
 * Computes the great-circle distance in metres between two points with the haversine formula and
 * an Earth radius of 6371 km; the two overloads take DoubleGeo or LatLng and share the private
 * degree-to-radian helper.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo

/**
 * 计算单位：米
 */
object DistanceUtil {

    /**
     * 计算距离
     *
     * @param point1 起点
     * @param point2 终点
     * @return 点之间连线长度
     */
    fun distanceBetween(point1: DoubleGeo?, point2: DoubleGeo?): Double {
        // If either point is null the result stays 0.0, the same value two identical points give.
        var distance = 0.0
        if (point1 != null && point2 != null) {
            // Coordinates are narrowed to Float before conversion, so this overload carries
            // single-precision rounding that the LatLng overload does not.
            val radLat1 = rad(point1.lat.toFloat() - 0.0)
            val radLat2 = rad(point2.lat.toFloat() - 0.0)
            val deltaLat = rad(point2.lat.toFloat() - 0.0 - point1.lat.toFloat())
            val deltalLng = rad(point2.lng.toFloat() - 0.0 - point1.lng.toFloat())
            val a = (Math.sin(deltaLat / 2) * Math.sin(deltaLat / 2) + Math.sin(deltalLng / 2)
                    * Math.sin(deltalLng / 2) * Math.cos(radLat1) * Math.cos(radLat2))
            // c is the central angle in radians; for example, two points 1 degree of latitude
            // apart give c ≈ 0.01745 and a distance of about 111,195 m.
            val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
            val EARTH_RADIUS = 6371 // 地球半径
            // The radius is in kilometres, so multiplying by 1000 gives metres.
            distance = EARTH_RADIUS * c * 1000
        }
        return distance
    }

    /**
     * 计算距离
     *
     * @param point1 起点
     * @param point2 终点
     * @return 点之间连线长度
     */
    fun distanceBetween(point1: LatLng?, point2: LatLng?): Double {
        var distance = 0.0
        if (point1 != null && point2 != null) {
            // Same haversine steps as the DoubleGeo overload, but kept in full Double precision.
            val radLat1 = rad(point1.latitude - 0.0)
            val radLat2 = rad(point2.latitude - 0.0)
            val deltaLat = rad(point2.latitude - point1.latitude - 0.0)
            val deltalLng = rad(point2.longitude - point1.longitude - 0.0)
            val a = (Math.sin(deltaLat / 2) * Math.sin(deltaLat / 2) + Math.sin(deltalLng / 2)
                    * Math.sin(deltalLng / 2) * Math.cos(radLat1) * Math.cos(radLat2))
            val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
            val EARTH_RADIUS = 6371 // 地球半径
            distance = EARTH_RADIUS * c * 1000
        }
        return distance
    }

    /**
     * 角度值转换为弧度值
     *
     * @param degrees 角度值
     * @return 弧度值
     */
    private fun rad(degrees: Double): Double {
        return degrees * Math.PI / 180.0
    }
}
