package app.catalog

/**
 * The direction of a sort option, read from the search's sort options ("ascending",
 * "descending", anything else).
 */
enum class SortOrder {
    Ascending,
    Descending,
    Unknown,
}
