package com.didi.casper.core.business.model

import org.json.JSONArray

object CardJsonParser {

    /**
     * Each object of the array is one card, named by its "name"; entries that are not objects are
     * skipped.
     */
    @JvmStatic
    fun parseCards(jsonArray: JSONArray): List<CACasperCardModel> {
        val cards = ArrayList<CACasperCardModel>()
        for (i in 0 until jsonArray.length()) {
            val item = jsonArray.optJSONObject(i) ?: continue
            // A missing name becomes an empty string. Data that is missing or not an object stays
            // null.
            cards.add(CACasperCardModel(item.optString("name"), item.optJSONObject("data")))
        }
        return cards
    }
}
