/*
 * Pairs an id and an integer count with an optional label.
 */
package app.content

data class LabeledCount(
    val id: String,
    val count: Int,
    val label: String?
) {
    /**
     * The printed tag is Value.
     */
    override fun toString(): String = "Value(id=$id, count=$count, label=$label)"
}
