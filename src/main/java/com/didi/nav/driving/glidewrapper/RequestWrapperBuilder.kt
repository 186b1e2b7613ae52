package com.didi.nav.driving.glidewrapper

/**
 * An image request giving a resource of type R.
 */
open class RequestWrapperBuilder<R>
