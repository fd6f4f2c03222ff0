/*
 * Runs the first product search for the list component and turns the outcome into UI state and
 * analytics. A null call result applies StateTransformer(28). An empty product list hands off to
 * LoadStoreListData in the component scope. Otherwise the page becomes the loaded state through
 * SearchStateReducer, and every branch reports a search event.
 */
package shop

import app.util.CommerceComposables
import app.ui.compose2.StateTransformer
import app.support.TextLayoutUtils
import kotlinx.coroutines.launch

class SearchRequestCoroutine(private val component: ProductListComponent) {

    suspend fun run() {
        val result = CommerceComposables.executeCall(component.getListInteractor(), component.categoryId)
        if (result == null) {
            TextLayoutUtils.updateState(
                component.listStateHolder,
                StateTransformer(28),
            )
            // A failed call reports zero results.
            component.trackEvent("search unsuccessful", searchTrackableParams(component.categoryId, 0))
            return
        }
        if (result.productList.isEmpty()) {
            // The job is launched, not awaited, so the unsuccessful event is sent without waiting
            // for it to finish.
            component.scope.launch(block = LoadStoreListData(component, result))
            component.trackEvent("search unsuccessful", searchTrackableParams(component.categoryId, 0))
            return
        }
        val formatPriceRange = component.formatPriceRange()
        component.syncAddedItems(result)
        TextLayoutUtils.updateState(
            component.listStateHolder,
            SearchStateReducer(result, formatPriceRange, 1),
        )
        // Reports the total count from the page info rather than the size of the first page.
        component.trackEvent("search successful", searchTrackableParams(component.categoryId, result.productPageInfo.totalCount))
        component.trackFilterView()
    }

    /**
     * The term is trimmed, so "  soap " is reported as "soap".
     */
    private fun searchTrackableParams(
        categoryId: String,
        resultCount: Int,
    ): Map<String, Any> = mapOf(
        Pair("search_term", categoryId.trim()),
        Pair("search_result_count", resultCount),
    )
}
