/*
 * Loads refinements, using an empty list when none come back, applies the given result to the
 * presenter, then resolves the title and reduces state with items, result and title in one update.
 */
package shop

import catalog.ProductListResult
import kotlinx.coroutines.CoroutineScope
import reducers.ProductListStateReducer
import support.reduce

internal class LoadStoreListData(private val presenter: ProductListComponent, private val result: ProductListResult) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val refinements = presenter.getRefinementRepository().loadRefinements()
        val items = refinements?.items ?: emptyList()
        presenter.applyResult(result)
        val title = presenter.resolveTitle()
        presenter.state.reduce(ProductListStateReducer(items, result, title, 10))
    }
}
