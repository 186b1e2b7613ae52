/*
 * Gives a card's name as a plain string, so callers never get a null result.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * 卡片名称的字符串形式，模型为空时得到 "null"。
 */
internal object CardIdStringMapper {
    fun cardIdString(model: CACasperCardModel?): String {
        return model?.cardName.toString()
    }
}
