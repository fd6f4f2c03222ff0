/*
 * Implements a one-argument function that, for every kind, compares W of a list argument with the
 * expected DemoConfig and passes both to e0 when they differ, otherwise returning the list itself.
 * All the branches kind selects are identical, so any integer, including values above 28 or below
 * zero, behaves the same.
 */
package app.melrivo

/**
 * expected is fixed at construction and compared with !=, which calls equals, so an equal but
 * distinct DemoConfig counts as a match.
 */
class TypedTopFilter(
    val expected: DemoConfig,
    val kind: Int) : (Any?) -> Any? {
    // Each kind appends the expected value to the stack unless it is already on top.
    override fun invoke(p1: Any?): Any? = when (kind) {
        // p1 must be a List; a non-list argument throws ClassCastException before W is called, and
        // null also fails the cast.
        0 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        1 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        2 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        3 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        4 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        5 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        6 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        7 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        8 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        9 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        // Example: if W(list) equals expected, the input list comes back as the same instance;
        // otherwise the result of e0(list, expected) is returned without further checks.
        10 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        11 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        12 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        13 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        14 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        15 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        16 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        17 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        18 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        19 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        20 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        21 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        22 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        23 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        24 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        25 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        26 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        27 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        // Kind 28 and the else branch match kind 0, so adding a kind here changes nothing unless
        // its body differs.
        28 -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
        else -> (p1 as List<*>).let { if (im.n_2.W(it) != expected) im.n_2.e0(it, expected) else it }
    }
}
