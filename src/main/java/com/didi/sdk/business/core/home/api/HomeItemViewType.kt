/*
 * Defines the integer codes for home list item view types and an ItemData contract that pairs one
 * of those codes with its payload. The ItemViewType annotation is an IntDef, so Android lint can
 * flag any Int given to an annotated property, such as ItemData.type, that is not one of the
 * listed constants. The codes are held as constants in the annotation's companion object. A new
 * type needs a new constant and must also be listed in the IntDef.
 */
package com.didi.sdk.business.core.home.api

import androidx.annotation.IntDef

class HomeItemViewType {
    /**
     * Each list entry carries its view-type code, which picks the layout, plus an untyped payload
     * that may be null.
     */
    interface ItemData {
        @ItemViewType val type: Int
        val data: Any?
    }
    /**
     * Lists all fourteen constants; any constant left out of this list is flagged by lint when
     * used as an ItemViewType.
     */
    @IntDef(
        ItemViewType.TYPE_PLATFORM_RULES,
        ItemViewType.JIN_GANG_WEI,
        ItemViewType.TYPE_HOME_CARD,
        ItemViewType.TYPE_MSG_CARD_SERVE_NOTICE,
        ItemViewType.TYPE_MSG_CARD_NORMAL,
        ItemViewType.TYPE_MESSAGE_CARD_WEAK,
        ItemViewType.TYPE_REWARD_CARD,
        ItemViewType.TYPE_LOC,
        ItemViewType.TYPE_HEADER,
        ItemViewType.TYPE_MSG_CARD_WITH_PICTURE,
        ItemViewType.TYPE_REWARD_LIST_GROUP_TITLE,
        ItemViewType.TYPE_REWARD_LIST_HEADER,
        ItemViewType.TYPE_REWARD_BANNER_CARD,
        ItemViewType.TYPE_REWARD_WEB_CONTAINER_CARD
    )
    annotation class ItemViewType {
        /**
         * Codes are neither contiguous nor in declaration order (0, 3, 5–12, 14, 16, 20, 21). A
         * new code must not reuse one of these, or two item types would share the same code.
         */
        companion object {
            /**
             * 平台规则
             */
            const val TYPE_PLATFORM_RULES = 0

            /**
             * 金刚位
             */
            const val JIN_GANG_WEI = 3

            const val TYPE_HOME_CARD = 5

            /**
             * 服务通知icon消息卡片
             */
            const val TYPE_MSG_CARD_SERVE_NOTICE = 6

            /**
             * 消息通知icon消息卡片
             */
            const val TYPE_MSG_CARD_NORMAL = 7

            /**
             * 弱freeze消息卡片
             */
            const val TYPE_MESSAGE_CARD_WEAK = 8

            /**
             * 新版激励卡片
             */
            const val TYPE_REWARD_CARD = 9

            /**
             * 活动列表分组标题
             */
            const val TYPE_REWARD_LIST_GROUP_TITLE = 10
            /**
             * 奖励页头部
             */
            const val TYPE_REWARD_LIST_HEADER = 11
            const val TYPE_LOC = 12

            /**
             * 顶部文本头部卡片
             */
            const val TYPE_HEADER = 20

            /**
             * 带图片的消息通知卡片
             */
            const val TYPE_MSG_CARD_WITH_PICTURE = 16

            /**
             * 奖励页banner card
             */
            const val TYPE_REWARD_BANNER_CARD = 14

            /**
             * 奖励页H5 card
             */
            const val TYPE_REWARD_WEB_CONTAINER_CARD = 21
        }
    }
}
