package app.catalog

/**
 * Sort choice pairing a display label with the SortOrder it applies.
 */
data class SortOption(
    val id: String,
    val label: String,
    val sortOrder: SortOrder
)
