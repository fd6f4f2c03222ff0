package app.cache

/** A store of [CacheEntry]s by key, as SampleResponseViews.updateCacheEntry writes one (delete, then insert). */
interface CacheStore {
    suspend fun deleteByKey(key: String)

    suspend fun insert(entry: CacheEntry)
}
