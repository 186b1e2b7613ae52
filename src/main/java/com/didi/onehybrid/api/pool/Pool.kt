package com.didi.onehybrid.api.pool

/**
 * Holds reusable instances; acquire returns null when the pool is empty, so callers must have a
 * fallback.
 */
interface Pool<T> {

    /**
     * Acquire an instance of the class.
     *
     * @return a pooled instance or null if one is not available
     */
    fun acquire(): T?

    /**
     * Release an instance to the pool.
     *
     * @param instance
     *
     * @return `true` if the instance was added to the pool
     * `false` if the instance was not added to the pool.
     */
    fun release(instance: T): Boolean

    /**
     * @return size of the pool
     */
    fun size(): Int

    /**
     * Destroy instances held by the pool.
     * @param size
     */
    fun destroy(size: Int)

}
