package im

/** kotlin.collections' set builder under the name the coded calls use. */
object F_2 {
    /** mutableSetOf. */
    @JvmStatic
    fun <T> g(elements: Array<out T>): MutableSet<T> = mutableSetOf(*elements)
}
