package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/**
 * A message card made by an [ICardFactory]; the message list binds each message to its card.
 */
abstract class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Called for each message; a recycled card must reset everything it shows.
     */
    abstract fun bind(msg: HomeMsg)
}
