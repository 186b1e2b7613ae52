package com.didi.sdk.business.core.msg.api.model

/**
 * Tells the host how many messages are still unread.
 */
class UnReadMsgCountChangedMsg(val unReadCount: Int)
