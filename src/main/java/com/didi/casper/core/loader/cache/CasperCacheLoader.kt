package com.didi.casper.core.loader.cache

import com.didi.casper.core.engine.CACasperSDKEngine
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Card templates kept on disk (files/casper_cache, one file per card name), read into memory
 * ahead of the first render.
 */
object CasperCacheLoader {
    const val CACHE_DIR = "casper_cache"

    private val cache = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun preloadCache() {
        // Before the engine has an application, nothing is loaded.
        val app = CACasperSDKEngine.getCACasperConfig().application ?: return
        // A missing directory loads nothing. Each file is keyed by its file name, which is the
        // card name that cachedCard looks up.
        File(app.filesDir, CACHE_DIR).listFiles()?.forEach {
            if (it.isFile) cache[it.name] = it.readText()
        }
    }

    @JvmStatic
    fun cachedCard(cardName: String): String? = cache[cardName]
}
