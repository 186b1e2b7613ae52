/*
 * Holds the optional collaborators a message center is set up with, made by the constructor or by
 * a Builder whose setters chain before build().
 */
package com.didi.sdk.business.core.msg.api.config

class MsgCenterConfig(val businessFunction: IBusinessFunction?
    , val msgData: IMsgData?
    , val cardFactory: ICardFactory?
    , val tracker: MsgTracker.ITrackerDelegate?) {

    class Builder {
        private var mBusinessFunction: IBusinessFunction? = null

        private var mMsgData: IMsgData? = null

        private var mCardFactory: ICardFactory? = null

        private var mTracker: MsgTracker.ITrackerDelegate? = null


        /**
         * Each setter stores its argument and returns this builder, so a repeated call keeps the
         * last value and any unset field reaches the config as null.
         */
        fun businessFunction(businessFunction: IBusinessFunction) = apply { mBusinessFunction = businessFunction }

        fun msgData(msgData: IMsgData) = apply { mMsgData = msgData }

        fun cardFactory(cardFactory: ICardFactory) = apply { mCardFactory = cardFactory }

        fun build() = MsgCenterConfig(mBusinessFunction, mMsgData, mCardFactory, mTracker)
    }

    companion object {
        /**
         * Runs the block with a fresh Builder as receiver, then builds it, so callers write build
         * { msgData(x) }.
         */
        inline fun build(block: Builder.() -> Unit): MsgCenterConfig {
            val builder = Builder()
            block.invoke(builder)
            return builder.build()
        }
    }

}
