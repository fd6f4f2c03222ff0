/*
 * Pairs a non-null __typename with an optional search-result-facet payload; toString labels it
 * Facet.
 */
package app.content

data class Facet2(
    val __typename: String,
    val onSearchResultFacet: OnSearchResultFacet?,
) {
    override fun toString(): String = "Facet(__typename=$__typename, onSearchResultFacet=$onSearchResultFacet)"
}
