package com.didi.sdk.business.core.msg.api.config

import com.didi.sdk.business.core.msg.api.model.PagerInfo

/**
 * The message center's in-memory cache: the tabs of the message box.
 */
class CacheManager private constructor() {

    private var tabCache: MutableList<PagerInfo.Tab> = ArrayList()

    /**
     * Returns the held list itself, not a copy, so changes made to it go into the cache.
     */
    @Synchronized
    fun getTabCache(): MutableList<PagerInfo.Tab> = tabCache

    @Synchronized
    fun setTabCache(tabs: MutableList<PagerInfo.Tab>?) {
        // Null resets the cache to a new empty list.
        tabCache = tabs ?: ArrayList()
    }

    companion object {
        private val instance = CacheManager()

        @JvmStatic
        fun getInstance(): CacheManager = instance
    }
}
