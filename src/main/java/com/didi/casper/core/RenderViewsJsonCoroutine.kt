/*
 * Turns a card JSON array, fixed at construction, into card models through a suspending scope
 * extension.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.CardJsonParser
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

/**
 * 把原始卡片 json 转成模型。
 */
internal class RenderViewsJsonCoroutine(
    private val jsonArray: JSONArray,
) {
    /**
     * The scope receiver is never used.
     */
    suspend fun CoroutineScope.invoke(): List<CACasperCardModel> =
        CardJsonParser.parseCards(jsonArray)
}
