package com.didi.nav.driving.glidewrapper

/**
 * The image loader a request runs on.
 */
open class GlideWrapperBuilder
