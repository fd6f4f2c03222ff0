/*
 * Groups a filter's id and label with the values it offers.
 */
package app.catalog

data class SearchFilter(
    val id: String,
    val label: String,
    val values: List<SearchResultFilterValue>
)
