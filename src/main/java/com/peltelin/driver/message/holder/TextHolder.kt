package com.peltelin.driver.message.holder

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.peltelin.driver.R

/**
 * A plain text message card: its title and content.
 */
class TextHolder(itemView: View, val callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView) {

    /**
     * The item layout must contain both ids, or requireViewById throws when the card is built.
     */
    private val titleView: TextView = itemView.requireViewById(R.id.msgbox_item_title)
    private val contentView: TextView = itemView.requireViewById(R.id.msgbox_item_content)

    override fun bind(msg: HomeMsg) {
        // Each bind overwrites both texts, so a reused card keeps nothing of the message it showed
        // before.
        titleView.text = msg.title
        contentView.text = msg.content
    }
}
