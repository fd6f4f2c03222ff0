/*
 * Facet record: a GraphQL type name plus two nullable, type-specific variants.
 */
package app.content

data class Facet(
    val __typename: String,
    val onSearchResultFacet: SearchResultFacet2?,
    val onRangeFacet: OnRangeFacet?
)
