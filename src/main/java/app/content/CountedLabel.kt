/*
 * Pairs a required id and count with an optional label, all compared by generated equality.
 */
package app.content

data class CountedLabel(
        val id: String,
        val count: Int,
        val label: String?
) {
        override fun toString(): String = "Value(id=$id, count=$count, label=$label)"
}
