package app.content

/** Read and written by SearchResultPageAdapter. */
data class SearchPage(
    val edges: ArrayList<SearchResultEdge>,
    val pageInfo: PageInfo3,
    val metadata: FacetsAndSort,
)
