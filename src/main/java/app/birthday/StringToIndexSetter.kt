/*
 * Parses a string into an integer and stores it in a shared IntRef, using one of two rules.
 */
package app.birthday

import kotlin.jvm.internal.Ref

class StringToIndexSetter(
    private val indexRef: Ref.IntRef,
    private val type: Int
) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Type 0 stores the string's position in monthNames, or -1 if it is absent. Any other type
        // parses it, so "7" stores 7, and a non-numeric string throws.
        when (type) {
            0 -> indexRef.element = monthNames.indexOf(
                p1
            )
            else -> indexRef.element = p1.toInt()
        }
    }
}
