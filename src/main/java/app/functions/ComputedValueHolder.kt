/*
 * Wraps a function so that reading the value with a scope runs that function on every read;
 * equality and hashing follow the wrapped function, so holders built over the same function
 * instance compare equal.
 */
package app.functions

import B0.r1_2
import B0.z0_2

/** Value holder whose value is produced by invoking [compute]. */
class ComputedValueHolder(val compute: (z0_2) -> Any?) : r1_2 {
    override fun a(scope: z0_2): Any? = compute(scope)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ComputedValueHolder) {
            return false
        }
        return compute == other.compute
    }

    override fun hashCode(): Int = compute.hashCode()

    override fun toString(): String = "ComputedValueHolder(compute=$compute)"
}
