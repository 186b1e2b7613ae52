/*
 * Defines an @Spi contract for image-request work: pausing and resuming a GlideWrapperBuilder's
 * requests, and loading or preloading a RequestWrapperBuilder.
 */
package com.didi.nav.driving.glidewrapper.spi

import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didichuxing.foundation.spi.annotation.Spi

@Spi
interface GlideWrapperProvider {

    fun resumeRequests(builder: GlideWrapperBuilder)

    fun pauseRequests(builder: GlideWrapperBuilder)

    /**
     * The shared R means the target's type must match the builder's result type.
     */
    fun <R> into(
        builder: RequestWrapperBuilder<R>,
        targetWrapper: TargetWrapper<R>
    )

    fun <R> into(
        requestBuilder: RequestWrapperBuilder<R>,
        imageView: ImageView
    )

    fun <R> preload(builder: RequestWrapperBuilder<R>)
}
