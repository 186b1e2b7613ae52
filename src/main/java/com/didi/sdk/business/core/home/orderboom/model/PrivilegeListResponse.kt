package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The answer of dOrderBoomPrivilege: the privilege cards of one boom date and range.
 */
class PrivilegeListResponse : BaseNetResponse() {
    var data: PrivilegeData? = null

    class PrivilegeData {
        var privilegeList: List<PrivilegeItem>? = null

        /**
         * The colours of a card or tag, as colour strings: one solid colour, or a gradient from start to end,
         * and the border's.
         */
        open class BaseStyle {
            /**
             * A solid background; startColor and endColor give a gradient instead.
             */
            var solidColor: String? = null
            var startColor: String? = null
            var endColor: String? = null
            var borderColor: String? = null
        }

        /** A title tag: its text and text colour, over its style's background. */
        class TagStyle : BaseStyle() {
            var text: String? = null
            /**
             * The tag's text colour, apart from the background colours of BaseStyle.
             */
            var color: String? = null
        }

        class TitleTags {
            var leftTag: TagStyle? = null
            var rightTag: TagStyle? = null
            var iconUrl: String? = null
        }

        /** One privilege card: its title tags, its colours, and its rows. */
        class PrivilegeItem {
            var tags: TitleTags? = null
            var colorScheme: BaseStyle? = null
            var childItems: List<PrivilegeChildItem>? = null
        }

        /**
         * One row of a card; type 1 is a common row (title and two descriptions, opening jumpUrl), type 2 a boom
         * special row (icon, price text, tags and tips, opening url).
         */
        class PrivilegeChildItem {
            /**
             * 1 is a common row and 2 a boom special row; any other value is a row this version
             * does not know.
             */
            var type: Int = 0
            var title: String? = null
            var descLeft: String? = null
            var descRight: String? = null
            /**
             * Only type 1 rows open jumpUrl; type 2 rows open url instead.
             */
            var jumpUrl: String? = null
            var imageUrl: String? = null
            var priceTypeText: String? = null
            var tags: List<TagInfo>? = null
            var tipList: List<String>? = null
            /**
             * The url a type 2 row opens.
             */
            var url: String? = null
        }
    }
}
