package com.didi.casper.core.util

import com.didi.casper.core.business.model.CACasperCardModel

object CardStateUtil {
    const val STATE_LOADING = 0
    const val STATE_NORMAL = 1

    /**
     * A card with no view is shown normally when an open page already shows a card of its name
     * (its template is rendered), else it is loading.
     */
    @JvmStatic
    fun resolveState(pages: Map<String, List<CACasperCardModel>>, card: CACasperCardModel): Int {
        // Looks across every open page, not only the card's own. The card itself counts once it
        // has a view.
        val shown = pages.values.any { page -> page.any { it.cardName == card.cardName && it.view != null } }
        return if (shown) STATE_NORMAL else STATE_LOADING
    }
}
