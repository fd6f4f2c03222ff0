package collections

/** Kotlin's map building under the name the Java callers use. */
object Maps {
    /** A map of [pairs], in their order (a later pair of the same key wins). */
    @JvmStatic
    fun <K, V> mapOf(pairs: Array<Pair<K, V>>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}
