package com.didi.casper.core.base.protocol

/**
 * Answer of a navigation action.
 */
interface CAResponseCallback
