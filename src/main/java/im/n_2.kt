package im

/** kotlin.collections' list functions under the coded names the compiled code calls: [X] is `lastOrNull`. */
object n_2 {
    @JvmStatic
    fun <T> X(list: List<T>): T? = list.lastOrNull()
}
