package app.catalog

/**
 * Sort choice pairing a display label with the SortOrder it applies.
 */
data class SortOption(
    val id: String,
    val label: String,
    val sortOrder: SortOrder
) {
    companion object {
        /** No sort chosen: the search service's own order. */
        val DEFAULT_SORT_SELECTION = SortOption("", "", SortOrder.Unknown)
    }
}
