/*
 * Passes 1 to BitmapTransformationWrapper and keeps radius as a public property.
 */
package com.didi.nav.driving.glidewrapper.transformation

class RoundRectTransformation(val radius: Int) : BitmapTransformationWrapper(1)
