package collections

/** Kotlin's collection functions under the name the Java callers use. */
object CollectionExtensions {
    /** A new list of [items], in their order. */
    @JvmStatic
    fun <T> copyToList(items: Iterable<T>): List<T> = items.toList()
}
