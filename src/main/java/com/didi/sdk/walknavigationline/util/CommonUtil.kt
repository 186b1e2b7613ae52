/*
 * Converts points from the map package's LatLng type into the common LatLng type, singly or as a
 * list, copying only latitude and longitude.
 */
package com.didi.sdk.walknavigationline.util

import com.didi.common.map.model.LatLng

/**
 * 将地图包的LatLng转换为通用LatLng
 */
class CommonUtil {

    companion object {

        fun convertToCommonLatLng(latLng: com.didi.map.outer.model.LatLng): LatLng {
            return LatLng(latLng.latitude, latLng.longitude)
        }

        fun convertToCommonLatLngs(latLngs: List<com.didi.map.outer.model.LatLng>): List<LatLng> {
            // Builds a new list in input order, so an empty input gives an empty list.
            val commonLatLngs = mutableListOf<LatLng>()
            for (latLng in latLngs) {
                commonLatLngs.add(convertToCommonLatLng(latLng))
            }

            return commonLatLngs
        }
    }
}
