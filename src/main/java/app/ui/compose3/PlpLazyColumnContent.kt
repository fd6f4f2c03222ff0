/*
 * Fills the product listing page's lazy list. invoke receives the list scope and hands it, in
 * order, a header, an optional child-category section, the filter row, an optional filter list,
 * and then either a no-results view or one entry per product followed by an optional loading
 * spinner. The constructor holds every value and callback these slots use. Each slot's content
 * object gets only its own subset, so a new input for a slot must be threaded through this class.
 * The string keys and content-type names passed with each slot are fixed here, except for
 * products, which use their runtime class name.
 */
package app.ui.compose3

import androidx.compose.foundation.lazy.g_2
import androidx.compose.runtime.MutableState
import filters.FilterListContent
import formatting.PriceFormatter
import kotlin.jvm.functions.Function1
import listing.ListingOptions
import plpmodel.PlpContent
import plpmodel.PlpNavigation
import plpmodel.PlpProduct
import sections.SectionContent

class PlpLazyColumnContent(
    @JvmField val state: PlpContent,
    @JvmField val hasQuery: Boolean,
    @JvmField val filterOptions: List<*>,
    @JvmField val showSpinner: Boolean,
    @JvmField val isSticky: Boolean,
    @JvmField val searchText: MutableState<String>,
    @JvmField val onSearch: () -> Unit,
    @JvmField val onFilter: () -> Unit,
    @JvmField val onSort: () -> Unit,
    @JvmField val queryText: String,
    @JvmField val selectedTab: Boolean,
    @JvmField val title: MutableState<PriceFormatter>,
    @JvmField val onHeaderClick: (Any?) -> Unit,
    @JvmField val isGrid: Boolean,
    @JvmField val onItemClick: (Any?) -> Unit,
    @JvmField val navigation: PlpNavigation,
    @JvmField val onFilterChange: (Any?) -> Unit,
    @JvmField val onClearFilters: (Any?) -> Unit,
    @JvmField val onRefresh: () -> Unit,
    @JvmField val items: List<*>,
    @JvmField val onItemSelected: (Any?) -> Unit,
    @JvmField val showFooter: Boolean,
    @JvmField val onBind: (Any?, Any?, Any?, Any?) -> Unit,
    @JvmField val onUpdate: (Any?, Any?, Any?, Any?) -> Unit,
    @JvmField val onCheck: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    @JvmField val onPage: (Any?, Any?, Any?) -> Unit,
    @JvmField val onRetry: () -> Unit,
    @JvmField val pagingSource: ListingOptions,
    @JvmField val onLoadMore: (Any?, Any?) -> Unit,
    @JvmField val pageName: String,
    @JvmField val onScroll: (Any?, Any?, Any?) -> Unit,
    @JvmField val onProductAction: (Any?, Any?, Any?) -> Unit,
    @JvmField val isLoadingMore: Boolean,
) : Function1<Any?, Any?> {
    override fun invoke(listScope: Any?): Any? {
        val scope = listScope as g_2
        scope.q(
            "PLPHeaderWithNavigationBar.0",
            "PLPHeaderWithNavigationBar",
            J0.c_2(PlpHeaderContent(isSticky, state, searchText, onSearch, onFilter, onSort, queryText, selectedTab, title), true, -729118736),
        )
        // The child-category section is passed on only when state has child categories.
        if (state.childCategories.isNotEmpty()) {
            scope.q(
                "ChildPLPRenderer.0",
                "ChildPLPRenderer",
                J0.c_2(SectionContent(13, state, onHeaderClick), true, -1029111051),
            )
        }
        val products = state.products
        // The row needs state.showFilterRow, and it is hidden for a search that found no products
        // and has no filter options. For example, a query with products keeps the row, while an
        // empty query result with no options hides it. The row slot is still handed over either
        // way, with the flag telling it whether to show.
        val showFilterRow = (!hasQuery || !products.isEmpty() || !filterOptions.isEmpty()) && state.showFilterRow
        scope.u(
            "PLPFilterRow.0",
            "PLPFilterRow",
            J0.c_2(PlpFilterRowContent(showFilterRow, isGrid, onItemClick, state, navigation, filterOptions, onFilterChange, onClearFilters, onRefresh, selectedTab, state), true, 1538687332),
        )
        // The filter list uses the same state and the clear-filters callback as the filter row.
        if (filterOptions.isNotEmpty()) {
            g_2.r(scope, null, null, J0.c_2(FilterListContent(state, filterOptions, onClearFilters, 11), true, -1540253090), 3)
        }
        // A search with no products shows the no-results view in place of the products and
        // spinner. Without a query, an empty product list simply adds no product entries.
        if (hasQuery && products.isEmpty()) {
            g_2.r(scope,
                null,
                "SlpNoResultView",
                J0.c_2(SectionContent(14, items, onItemSelected), true, -1516017283), 1)
        } else {
            // Each product's content type is its runtime class's simple name, and its position in
            // the list is passed to PlpProductContent.
            products.forEachIndexed { index, item ->
                val product = item as PlpProduct
                g_2.r(scope,
                    null,
                    product::class.simpleName,
                    J0.c_2(PlpProductContent(product, showFooter, searchText, onBind, onUpdate, onCheck, index, onPage, onRetry, pagingSource, onLoadMore, isGrid, pageName, onScroll, onProductAction, selectedTab, isLoadingMore, title), true, -1173299405), 1)
            }
            // The spinner is only reached on the product path, after the last product, so it never
            // appears alongside the no-results view.
            if (showSpinner)
                g_2.r(scope, null, "PageLoadingSpinner", PlpLoadingSpinner.content, 1)
        }
        return Unit
    }
}
