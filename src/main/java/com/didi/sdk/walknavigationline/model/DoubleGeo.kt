package com.didi.sdk.walknavigationline.model

/**
 * A point in degrees, latitude and longitude.
 */
data class DoubleGeo(val lat: Double, val lng: Double)
