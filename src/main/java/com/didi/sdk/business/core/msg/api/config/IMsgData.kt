package com.didi.sdk.business.core.msg.api.config

/**
 * The message data that the host app gives the message center.
 */
interface IMsgData
