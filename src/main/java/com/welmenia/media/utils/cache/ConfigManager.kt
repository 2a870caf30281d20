/*
 * Keeps a process-wide key/value store of arbitrary objects in a ConcurrentHashMap, reached
 * through a lazily created singleton.
 */
package com.welmenia.media.utils.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * 进程内的组件配置缓存
 */
class ConfigManager private constructor() {
    private val cache = ConcurrentHashMap<String, Any>()

    fun <T : Any> saveCacheComponent(key: String, value: T) {
        // Saving under an existing key replaces the old value; ConcurrentHashMap rejects null keys
        // and values.
        cache[key] = value
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the caller uses the value; a missing
     * key gives null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> obtainCacheResult(key: String): T? = cache[key] as T?

    companion object {
        private val INSTANCE by lazy { ConfigManager() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
