package im

/**
 * kotlin.collections' list functions under the coded names the compiled code calls: [X] is `lastOrNull`, [W] `last`,
 * [e0] `plus` of one element and [J] `dropLast(1)` (the stack moves of the app's navigations read them so).
 */
object n_2 {
    @JvmStatic
    fun <T> X(list: List<T>): T? = list.lastOrNull()

    @JvmStatic
    fun <T> W(list: List<T>): T = list.last()

    @JvmStatic
    fun <T> e0(list: Collection<T>, element: T): List<T> = list + element

    @JvmStatic
    fun <T> J(list: List<T>): List<T> = list.dropLast(1)
}
