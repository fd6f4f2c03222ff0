/*
 * facets and sortOptions are required mutable lists; copy() shares the same list instances.
 */
package app.content

data class SearchMetadata(
    val facets: ArrayList<Any?>,
    val sortOptions: ArrayList<Any?>,
    val groups: List<Any?>?,
    val redirectUrl: String?
)
