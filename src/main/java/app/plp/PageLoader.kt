/*
 * Emits page states to a collector in order: null when page content cannot be loaded, otherwise a
 * placeholder carrying header data with no products, then either null or that placeholder
 * completed with the first product page. It writes categoryId and selectedFilters on the shared
 * repository along the way.
 */
package app.plp

import app.catalog.PLPPage
import app.catalog.PageInfo
import app.catalog.SortOption
import kotlinx.coroutines.flow.FlowCollector

internal class PageLoader(
    private val owner: PlpRepository,
    private val query: String,
    private val region: String,
    private val search: Int,
    private val text: List<String>?,
    private val sort: SortOption,
    private val skip: Boolean
) {
    suspend fun invoke(collector: FlowCollector<PLPPage?>) {
        owner.categoryId = null
        val header = owner.loadPageContent(query) ?: run {
            collector.emit(null)
            return
        }
        val placeholder = PLPPage(
            sticky = header.title,
            childPlps = header.childPlps,
            header = header.header,
            productList = emptyList(),
            productPageInfo = PageInfo(0, Int.MAX_VALUE, emptyList(), emptyList()),
            enableGridSticky = header.toggleFilterBar
        )
        owner.selectedFilters = header.gridCards
        collector.emit(placeholder)
        val (page, initial) = owner.loadInitialPage(region, search, text, sort, skip)
        if (page == null || initial == null) {
            collector.emit(null)
            return
        }
        val tracker = owner.pageTracker
        // Resets the shared tracker before tracking the first page, so values left by an earlier
        // load do not carry over.
        tracker.start = 0
        tracker.step = 2
        tracker.count = 0
        val ads = tracker.track(initial, header.gridCards)
        collector.emit(placeholder.copy(productList = owner.enrichCards(ads), productPageInfo = page))
    }
}
