package app.content

/** Read and written by SearchOptionsAdapter. */
data class Metadata(
    val facets: List<SearchFacet>,
    val sortOptions: List<SortOption>,
)
