/*
 * A facet with a required id, an optional label and a mutable list of untyped values.
 */
package app.content

data class SearchResultFacet(
    val id: String,
    val label: String?,
    val values: ArrayList<Any?>
) {
    override fun toString(): String = "OnSearchResultFacet(id=$id, label=$label, values=$values)"
}
