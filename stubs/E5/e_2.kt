// Stand-in for the Adobe SDK's readers of a rule's "values" (c) and "events" (d) arrays: each item
// is kept as the JSON gives it.
package E5

object e_2 {
    @JvmField
    val c: (Any?) -> Any? = { it }

    @JvmField
    val d: (Any?) -> Any? = { it }
}
