/*
 * Serves as a one-argument callback whose behaviour depends on kind: 0 casts a number to Int and
 * returns Unit, others report whether a string is empty.
 */
package buffer

import kotlin.jvm.internal.Lambda

class PredicateFunction(arity: Int, @JvmField val kind: Int) : Lambda<Any>(arity), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                (p1 as Number).toInt()
                Unit
            }
            else -> (p1 as String).length == 0
        }
    }

    companion object {
        @JvmField
        val NOOP = PredicateFunction(1, 0)

        @JvmField
        val IS_EMPTY = PredicateFunction(1, 1)
    }
}
