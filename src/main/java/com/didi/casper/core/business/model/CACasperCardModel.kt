package com.didi.casper.core.business.model

import android.view.View
import com.didi.casper.core.util.CardStateUtil
import org.json.JSONObject

/**
 * One card of a page: its name, its data from the card JSON, the view rendered for it and its
 * state while it has no view (CardStateUtil).
 */
class CACasperCardModel(val cardName: String, val data: JSONObject? = null) {
    var view: View? = null
    /**
     * Every new card starts as loading. See CardStateUtil.resolveState for its later value.
     */
    var state: Int = CardStateUtil.STATE_LOADING
}
