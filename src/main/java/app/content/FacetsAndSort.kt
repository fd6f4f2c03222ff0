package app.content

/** Read and written by FacetsAndSortAdapter. */
data class FacetsAndSort(
    val facets: List<Facet2>,
    val sortOptions: List<SortOption>,
)
