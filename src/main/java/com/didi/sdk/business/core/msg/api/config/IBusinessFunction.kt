package com.didi.sdk.business.core.msg.api.config

/**
 * The business functions that the host app gives the message center.
 */
interface IBusinessFunction
