package app.melrivo

/**
 * Same step as TypedTopFilter, typed to FilterTarget. Kind does not change the result. A non-List
 * argument throws ClassCastException.
 */
class TopFilter(
    val expected: FilterTarget,
    val kind: Int) : (Any?) -> Any? {
    // Appends the expected value to the stack unless it is already on top.
    override fun invoke(p1: Any?): Any? = when (kind) {
        // An equal top, by equals, returns the input list itself.
        0 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        else -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
    }
}
