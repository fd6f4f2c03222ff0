package com.alvenia.libs.datakit.lru

import android.util.Log
import android.util.LruCache

/**
 * <b>Class:</b> A helper class for interacting with an [LruCache]. It comes with pre-determined
 * convenience methods which help reduce some of the boilerplate from developer side.
 *
 * @constructor Constructor is private, use the [newInstance] call to instantiate.
 *
 * @param maxSize The max size of the desired cache.
 */
class LBDCacheManager private constructor(maxSize: Int) : LBDCacheContract {

    private val lruCache: LruCache<String, Any> = LruCache(maxSize)

    override fun getLRUCache(): LruCache<String, Any> = lruCache

    override fun <T : Any> set(value: T) {
        // The key is the simple class name, so two classes with the same simple name in different
        // packages share one cache slot.
        val key = value.javaClass.simpleName
        set(key, value)
    }

    override operator fun <T : Any> set(key: String, value: T) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            "Storing $value into cache with key of$key"
        }

        // Protect against concurrent writes.
        synchronized(lruCache) {
            lruCache.put(key, value)
        }
    }

    override operator fun <T> get(clazz: Class<T>): T? {
        val key = clazz.simpleName
        return get(key)
    }

    override operator fun <T> get(key: String): T? {
        // A value stored under this key with another type yields null rather than throwing, since
        // the cast is a safe cast.
        return lruCache.get(key) as? T
    }

    override fun <T> evictFromCache(clazz: Class<T>) {
        val key = clazz.simpleName
        evictFromCache(key)
    }

    override fun evictFromCache(key: String) {
        val value = synchronized(lruCache) {
            // Protect against concurrent writes.
            lruCache.remove(key)
        }

        if (Log.isLoggable(TAG, Log.DEBUG) && value != null) {
            "Evicting object with key of${key}"
        }
    }

    override fun evictFromCache(keyList: List<String>?) {
        // A null or empty list does nothing and takes no lock.
        if (keyList?.isNotEmpty() == true) {
            synchronized(lruCache) {
                keyList.forEach { lruCache.remove(it) }
            }
        }
    }

    override fun evictAll() {
        // LruCache synchronizes evictAll itself, so no outer lock is taken here.
        lruCache.evictAll()
    }

    override fun evictAllExcept(keyList: List<String>) {
        // Keys are read from a snapshot so that removing entries does not disturb the iteration;
        // entries added after the snapshot are kept.
        val snapshotMap = lruCache.snapshot()

        synchronized(lruCache) {
            snapshotMap.keys.forEach { key ->
                if (!keyList.contains(key)) {
                    lruCache.remove(key)
                }
            }
        }
    }

    companion object {
        private val TAG = LBDCacheManager::class.java.simpleName

        /**
         * <b>Functions:</b> Instantiates an [LBDCacheManager].
         *
         * @param maxSize The max size of the desired cache.
         *
         * @return An [LBDCacheContract] instance to be injected into an object to manage the
         * implemented helper functions on this class instance.
         */
        @JvmStatic
        fun newInstance(maxSize: Int): LBDCacheContract = LBDCacheManager(maxSize)
    }

}
