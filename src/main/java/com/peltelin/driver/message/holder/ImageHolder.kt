package com.peltelin.driver.message.holder

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R

/**
 * An image message card: its title and its picture, fetched from the message's image url.
 */
class ImageHolder(itemView: View, val callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView) {

    /**
     * requireViewById throws if the item layout lacks either id, so a wrong layout fails when the
     * card is created.
     */
    private val titleView: TextView = itemView.requireViewById(R.id.msgbox_item_title)
    private val imageView: NetImageView = itemView.requireViewById(R.id.msgbox_item_image)

    override fun bind(msg: HomeMsg) {
        titleView.text = msg.title
        // The picture is loaded again on every bind.
        imageView.loadImage(msg.imageUrl)
    }
}
