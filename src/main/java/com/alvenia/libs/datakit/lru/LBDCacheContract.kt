package com.alvenia.libs.datakit.lru

import android.util.LruCache

/**
 * Interface definition for a cache to be managed by the [LBDCacheManager].
 */
interface LBDCacheContract {

    /**
     * Method for saving an object to the cache.
     *
     * @param value The object to be saved into the cache.
     */
    fun <T : Any> set(value: T)

    /**
     * Method for saving an object into the cache by a predefined key.
     *
     * @param key The assigned cache key for the object.
     * @param value The object to be saved into the cache.
     */
    operator fun <T : Any> set(key: String, value: T)

    /**
     * Method for obtaining an object from the cache.
     *
     * @param clazz The type of the object to retrieve. This should correspond to the name of the object.
     *
     * @return The object, if found in the cache, null otherwise.
     */
    operator fun <T> get(clazz: Class<T>): T?

    /**
     * Method for obtaining an object from the cache by specifying the cache key.
     *
     * @param key The key corresponding to the object in the cache.
     *
     * @return The object, if found in the cache, null otherwise.
     */
    operator fun <T> get(key: String): T?

    /**
     * Method for manually evicting an object from the cache by its type.
     *
     * @param clazz The type of the object to be evicted from the cache. This should correspond to
     * the name of the object.
     */
    fun <T> evictFromCache(clazz: Class<T>)

    /**
     * Method for manually evicting an object from the cache by specifying the cache key.
     *
     * @param key The key corresponding to the object to be evicted from the cache.
     */
    fun evictFromCache(key: String)

    /**
     * Method for manually evicting a list of objects from the cache by specifying a list cache keys.
     *
     * @param keyList A list of keys corresponding to the objects to be evicted from the cache.
     */
    fun evictFromCache(keyList: List<String>?)

    /**
     * Evict all objects from the cache.
     */
    fun evictAll()

    /**
     * Evict all objects from the cache, except ones specifically saved off.
     *
     * @param keyList The list of objects to NOT be evicted from the cache.
     */
    fun evictAllExcept(keyList: List<String>)

    /**
     * Method to retrieve the [LruCache] managed by this class.
     *
     * @return The [LruCache] managed by this class.
     */
    fun getLRUCache(): LruCache<String, Any>
}
