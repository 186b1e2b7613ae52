package com.didi.casper.core.DEBUG

/**
 * The app's Casper settings: the host its cards come from.
 */
class RecommendListAdapter(val host: String)
