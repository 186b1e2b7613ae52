package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName

/**
 * The good-order part of the mode settings: the card it shows.
 */
data class GoodOrderInfo(
    @SerializedName("card_info") val cardInfo: CardInfo? = null
) {
    /**
     * Names follow the server's snake_case keys; a missing key leaves its field null.
     */
    data class CardInfo(
        @SerializedName("title_image_url") val titleImageUrl: String? = null,
        @SerializedName("sub_title") val subTitle: String? = null,
        @SerializedName("advantage_icon_url") val advantageIconUrl: String? = null,
        @SerializedName("advantage_title") val advantageTitle: String? = null,
        @SerializedName("button_text") val buttonText: String? = null,
        @SerializedName("jump_url") val jumpUrl: String? = null
    )
}
