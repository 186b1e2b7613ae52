/*
 * Works out a state from the manager's pages for each card that has no view yet, as a suspending
 * extension on a coroutine scope.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.util.CardStateUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 为尚无 View 的卡片设置状态；列表为空时返回 null。
 */
internal class RenderViewsCardsCoroutine(
    private val manager: CACasperManager,
    private val cards: List<CACasperCardModel?>?,
) {

    suspend fun CoroutineScope.invoke(): Unit? =
        cards?.forEach { card ->
            if (card != null && card.view == null) {
                card.state = CardStateUtil.resolveState(manager.pages, card)
            }
        }
}
