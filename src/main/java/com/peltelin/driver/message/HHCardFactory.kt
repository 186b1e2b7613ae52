/*
 * Builds the card holder for one message-list row from its view type. Each known type inflates its
 * own layout against the parent without attaching it, then wraps that view in a holder along with
 * the caller's callback.
 */
package com.peltelin.driver.message

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.peltelin.driver.R
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder

class HHCardFactory : ICardFactory {
    override fun createCard(
        parent: ViewGroup,
        viewType: Int,
        callBack: ICardFactory.ViewHolderCallBack
    ): Holder? {
        var holder: Holder? = null

        // Types 0, 1, 2 and 3 pick the text, speaker, image and service-notice cards. Any other
        // value matches no branch, so holder stays null and null is returned.
        when (viewType) {
            0 -> {
                // Passing the parent with attach set to false applies the parent's layout
                // parameters but leaves adding the view to the list.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
                holder = TextHolder(view, callBack)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false)
                holder = SpeakerHolder(view, callBack)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_image, parent, false)
                holder = ImageHolder(view, callBack)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false)
                holder = ServiceNoticeHolder(view, callBack);
            }
        }
        return holder
    }
}
