package app.cache

/** An entry of a keyed [CacheStore]: SampleResponseViews.updateCacheEntry replaces the stored entry of the same [key]. */
interface CacheEntry {
    val key: String
}
