/*
 * Wraps a supplied function so card-to-content text can be passed around as an object.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 将卡片映射成内容文本的辅助命名。
 */
internal class ItemContentMapper(
    private val itemContentBlock: (CACasperCardModel?) -> String?,
) {
    /**
     * The result and any null handling come entirely from the block given at construction.
     */
    fun contentOf(model: CACasperCardModel?): String? = itemContentBlock(model)
}
