package lists

object ListUtils {
    /** The array's values as a list, in order. */
    fun toList(values: Array<out Any>): List<Any> = values.toList()
}
