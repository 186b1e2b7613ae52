package com.didi.casper.core

import android.util.Log
import com.didi.casper.core.business.model.CACasperCardModel
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray
import kotlin.jvm.internal.Ref

/**
 * Holds the open pages and turns a page's card JSON into its cards.
 */
class CACasperManager {

    /** Cards of each open page, by page id. */
    val pages: MutableMap<String, List<CACasperCardModel>> = LinkedHashMap()

    /**
     * Kept in a Ref so that each batch's RenderStartTimeUpdater writes into the same value that
     * firstRenderStartTime reads.
     */
    private val renderStartTime = Ref.LongRef()

    /** When the first batch of cards started rendering, 0 before any. */
    val firstRenderStartTime: Long
        get() = renderStartTime.element

    suspend fun renderViews(pageId: String, jsonArray: JSONArray, batchRenderStartTime: Long): List<CACasperCardModel> =
        coroutineScope {
            val cards = with(RenderViewsJsonCoroutine(jsonArray)) { invoke() }
            with(RenderViewsCardsCoroutine(this@CACasperManager, cards)) { invoke() }
            // Replaces any cards stored earlier under this page id.
            pages[pageId] = cards
            val updater = RenderStartTimeUpdater(renderStartTime)
            // A card with no data logs its content as null.
            val content = ItemContentMapper { it?.data?.toString() }
            cards.forEach { card ->
                updater.updateRenderStartTime(card, batchRenderStartTime)
                Log.d(TAG, "${CardIdStringMapper.cardIdString(card)} ${content.contentOf(card)}; " +
                        ViewNullStatusMapper.describeViewNullState(card))
            }
            Log.d(TAG, "page $pageId: ${cards.map(CardNameMapper::cardName)}")
            // The caller gets the same list that is stored in pages.
            cards
        }

    private companion object {
        const val TAG = "CACasperManager"
    }
}
