/*
 * Builds a one-line debug message saying whether a card's view is set.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 描述当前卡片 View 是否为空的调试信息。
 */
internal object ViewNullStatusMapper {
    fun describeViewNullState(model: CACasperCardModel?): String {
        // A null model yields "null view is not null: false".
        return "${model?.cardName} view is not null: ${model?.view != null}"
    }
}
