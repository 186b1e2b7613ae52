/*
 * Keeps one render start time in a holder passed in by the caller, so later batches reuse the
 * first batch's time.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import kotlin.jvm.internal.Ref

/**
 * 维护渲染起始时间复用逻辑。
 */
internal class RenderStartTimeUpdater(
    private val renderStartTime: Ref.LongRef,
) {
    fun updateRenderStartTime(model: CACasperCardModel, batchRenderStartTime: Long): Long {
        // 只记录第一次批量渲染的起始时间
        if (renderStartTime.element == 0L) {
            renderStartTime.element = batchRenderStartTime
        }
        return renderStartTime.element
    }
}
