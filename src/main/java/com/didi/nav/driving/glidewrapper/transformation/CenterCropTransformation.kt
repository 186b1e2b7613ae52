/*
 * Adds no state; only passes 0 to BitmapTransformationWrapper.
 */
package com.didi.nav.driving.glidewrapper.transformation

class CenterCropTransformation : BitmapTransformationWrapper(0)
