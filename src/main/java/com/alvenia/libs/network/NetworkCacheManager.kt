/*
 * Holds two shared LRU caches keyed by operation key, one for up to 5 replay subjects and one for
 * up to 20 plain values, cleared together or per key.
 */
package com.alvenia.libs.network

import android.util.LruCache

import io.reactivex.subjects.ReplaySubject

object NetworkCacheManager {

    internal val replaySubjectCache = LruCache<String, ReplaySubject<*>>(5)

    internal var dataCache = LruCache<String, Any>(20)

    @JvmStatic
    fun evictAll() {
        dataCache.evictAll()
        replaySubjectCache.evictAll()
    }

    @JvmStatic
    fun evictResponse(operationKey: String?) {
        dataCache.remove(operationKey)
        replaySubjectCache.remove(operationKey)
    }

    @JvmStatic
    fun replaceCache(lruCache: LruCache<String, Any>) {
        // Swaps only the value cache; the subject cache stays as it is.
        dataCache = lruCache
    }
}
