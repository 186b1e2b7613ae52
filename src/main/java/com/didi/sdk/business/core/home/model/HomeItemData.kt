package com.didi.sdk.business.core.home.model

import com.didi.sdk.business.core.home.api.HomeItemViewType

/**
 * One row of the home list: its view type and the data that type shows.
 */
class HomeItemData(
    @HomeItemViewType.ItemViewType override val type: Int,
    override val data: Any?
) : HomeItemViewType.ItemData
