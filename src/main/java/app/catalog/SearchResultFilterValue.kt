/*
 * Holds one filter value's id, label and an integer count.
 */
package app.catalog

data class SearchResultFilterValue(
    val id: String,
    val count: Int,
    val label: String
)
