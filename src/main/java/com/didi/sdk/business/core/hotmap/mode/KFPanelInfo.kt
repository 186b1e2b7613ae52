package com.didi.sdk.business.core.hotmap.mode

/**
 * The hot-map panel's info: its rows, each a title row (data: the title icon's url) or a recommend card (data: a
 * RewardRecommend).
 */
class KFPanelInfo {

    interface IMultiItemType {
        /**
         * TYPE_TITLE or TYPE_CARD of RecommendListAdapter; it picks the holder.
         */
        val itemType: Int
        val data: Any?
    }
}
