/*
 * Holds a search facet's id, label and type, with a non-null, untyped list of values.
 */
package app.content

data class SearchResultFacet2(
    val id: String,
    val label: String?,
    val type: String?,
    val values: ArrayList<*>
) {
    override fun toString() = "OnSearchResultFacet(id=$id, label=$label, type=$type, values=$values)"
}
