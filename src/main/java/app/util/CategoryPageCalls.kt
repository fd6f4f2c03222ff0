package app.util

import app.catalog.SortOption
import app.plp.AppliedFilter
import app.plp.PlpRepository
import kotlinx.coroutines.flow.flow

/**
 * Always requests page 0, through loadCategoryPage.
 */
suspend fun executeCall(
    repository: PlpRepository,
    query: String,
    filters: List<AppliedFilter> = emptyList(),
    sortOption: SortOption? = null,
    cacheOnly: Boolean = false
) = repository.loadCategoryPage(query, 0, filters, sortOption, cacheOnly)

/**
 * Wraps the first page request for the given region in a cold flow.
 */
fun createCall(
    repository: PlpRepository,
    query: String,
    region: String,
    filters: List<AppliedFilter> = emptyList(),
    sortOption: SortOption? = null,
    cacheOnly: Boolean = false
) = flow {

    // Emits exactly one value, page 0, and only runs the fetch when the flow is collected; a
    // thrown error reaches the collector.
    emit(repository.fetchPage(query, region, 0, filters, sortOption, cacheOnly))

}
