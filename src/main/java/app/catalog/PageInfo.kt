package app.catalog

/**
 * The paging and refinement data of a product list: the total hit count, the page size, the
 * facets shown as filters and the sort options.
 */
data class PageInfo(
    val totalCount: Int,
    val pageSize: Int,
    val filters: List<SearchFilter>,
    val sortOptions: List<SortOption>,
)
