/*
 * A stack transform for navigation. Arities 0–3 drop the top entry unless the stack has at most
 * one entry, and any other arity keeps only the first entry. The companion holds shared instances
 * for arities 0–3, while BagActionReference builds StackTrimmer(4) directly to reset the stack to
 * its root.
 */
package app.bag

class StackTrimmer(private val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                val stack = p1 as List<Any?>
                // [A, B, C] becomes [A, B], while [A] and [] come back unchanged, so a pop never
                // empties the stack.
                return if (stack.size > 1) stack.dropLast(1) else stack
            }
            1 -> {
                val stack = p1 as List<Any?>
                return if (stack.size > 1) stack.dropLast(1) else stack
            }
            2 -> {
                val stack = p1 as List<Any?>
                return if (stack.size > 1) stack.dropLast(1) else stack
            }
            3 -> {
                val stack = p1 as List<Any?>
                return if (stack.size > 1) stack.dropLast(1) else stack
            }
            else -> {
                val stack = p1 as List<Any?>
                // [A, B, C] becomes [A], and an empty list stays empty.
                return stack.take(1)
            }
        }
    }

    companion object {

        @JvmField
        val FIRST: StackTrimmer = StackTrimmer(0)

        @JvmField
        val SECOND: StackTrimmer = StackTrimmer(1)

        @JvmField
        val THIRD: StackTrimmer = StackTrimmer(2)

        @JvmField
        val FOURTH: StackTrimmer = StackTrimmer(3)
    }
}
