package app.support

/**
 * Null-safe comparisons that the comparators call: a null sorts before any value, and values
 * compare by their natural order.
 */
object ComparatorUtils {

    @JvmStatic
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun <T : Comparable<T>> min(a: T, b: T): T = minOf(a, b)

    @JvmStatic
    fun compareStrings(a: String?, b: String?): Int = kotlin.comparisons.compareValues(a, b)

    @JvmStatic
    fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int = kotlin.comparisons.compareValues(a, b)
}
