package com.peltelin.driver.message.holder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.peltelin.driver.R

/**
 * An image message card: its title and its picture.
 */
class ImageHolder(itemView: View, val callBack: ICardFactory.ViewHolderCallBack) : Holder(itemView) {

    private val titleView: TextView = itemView.requireViewById(R.id.msgbox_item_title)
    private val imageView: ImageView = itemView.requireViewById(R.id.msgbox_item_image)

    override fun bind(msg: HomeMsg) {
        titleView.text = msg.title
        imageView.setImageURI(msg.imageUrl?.let { Uri.parse(it) })
    }
}
