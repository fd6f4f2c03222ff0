/*
 * Holds one search facet value: its id, match count and optional label.
 */
package app.content

data class FacetValue(
    val id: String,
    val count: Int,
    val label: String?
) {
    override fun toString(): String = "Value(id=$id, count=$count, label=$label)"
}
