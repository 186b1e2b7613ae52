package com.didi.sdk.business.core.carstatus.api.boom.model

import com.didi.sdk.tools.widgets.tag.ITag

/**
 * One tag of an order boom privilege, shown in a TagFlowLayout.
 */
class TagInfo : ITag {
    /**
     * A null text shows as empty in TagView.
     */
    var text: String? = null
}
