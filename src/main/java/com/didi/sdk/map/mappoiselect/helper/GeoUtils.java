/*
 * Static coordinate helpers: two LatLng equality checks and a great-circle distance in metres. The
 * tolerant check compares latitude and longitude separately against a small fixed threshold, while
 * the exact check uses plain double equality; both return false when either point is null. The
 * distance uses the spherical law of cosines with the two class constants.
 */
package com.didi.sdk.map.mappoiselect.helper;

import com.didi.common.map.model.LatLng;

public class GeoUtils {

    private static double EARTH_RADIUS = 6370693.5;
    private static double DEG_TO_RAD = 0.01745329252;

    /**
     * 判断两个坐标点是否接近（纬度和经度都在0.00001范围内）
     * 
     * @param point1 第一个坐标点
     * @param point2 第二个坐标点
     * @return 如果两个点纬度和经度的差值都小于等于0.00001则返回true，否则返回false
     */
    public static boolean isSameLocation(LatLng point1, LatLng point2) {
        if (point1 == null || point2 == null) {
            return false;
        }
        return isNearlyEqual(point1.latitude, point2.latitude)
                && isNearlyEqual(point1.longitude, point2.longitude);
    }

    /**
     * 判断两个坐标点是否完全相同（直接使用==比较）
     * 
     * @param point1 第一个坐标点
     * @param point2 第二个坐标点
     * @return 如果两个点的纬度和经度都完全相同（使用==比较）则返回true，否则返回false
     */
    public static boolean isExactSameLocation(LatLng point1, LatLng point2) {
        if (point1 == null || point2 == null) {
            return false;
        }
        return point1.latitude == point2.latitude
                && point1.longitude == point2.longitude;
    }

    /**
     * 判断两个double值是否接近（差值小于等于0.00001）
     * 
     * @param a 第一个double值
     * @param b 第二个double值
     * @return 如果两个值的差值小于等于0.00001则返回true，否则返回false
     */
    private static boolean isNearlyEqual(double a, double b) {
        // The threshold is a float literal widened to double, so the effective bound differs very
        // slightly from 0.00001 in the last digits.
        double delta = 0.00001f;
        return Math.abs(a - b) <= delta;
    }

    /**
     * Takes longitude before latitude for each point. Example: points one degree of latitude apart
     * on the same meridian give acos(cos 0.01745 rad) = 0.01745 rad, and 0.01745 × 6370693.5 is
     * about 111,189 m.
     */
    public static double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        double degToRad = DEG_TO_RAD;
        // 纬度（角度）转弧度
        double radLat1 = lat1 * degToRad;
        double radLat2 = lat2 * degToRad;
        // 球面余弦定理求两点夹角的余弦
        double cosAngle = Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.cos(lng1 * degToRad - lng2 * degToRad);

        // Rounding can push the cosine just past ±1 (identical points can give
        // 1.0000000000000002), and Math.acos would then return NaN; clamping turns that case into
        // a distance of 0.
        if (cosAngle > 1.0) {
            cosAngle = 1.0;
        } else if (cosAngle < -1.0) {
            cosAngle = -1.0;
        }
        return EARTH_RADIUS * Math.acos(cosAngle);
    }
}
