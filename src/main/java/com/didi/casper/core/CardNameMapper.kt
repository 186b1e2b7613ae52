/*
 * Reads the name of a card model that must not be null.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 提取待渲染数据的卡片名称映射函数。
 */
internal object CardNameMapper {
    fun cardName(it: CACasperCardModel): String = it.cardName
}
