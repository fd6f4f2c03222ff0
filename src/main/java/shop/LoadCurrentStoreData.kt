/*
 * Reloads the loaded product list from offset zero with its current query and selected
 * refinements, merges the fetched products and paging into the existing result, and reduces state
 * with it. A null fetch resets state instead. Nothing happens unless the page is a
 * LoadedProductList.
 */
package shop

import common.StateReset
import kotlinx.coroutines.CoroutineScope
import support.reduce

internal class LoadCurrentStoreData(
    private val presenter: ProductListComponent
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val page = presenter.state.value.page
        if (page !is LoadedProductList) {
            return
        }
        val fetched = presenter.fetchProducts(0, page.query, null, emptyList(), page.result.refinements.selected)
        if (fetched != null) {
            val paging = fetched.first
            val products = fetched.second
            val result = page.result.withProducts(products, paging)
            presenter.applyResult(result)
            presenter.state.reduce(ProductListResultUpdate(page, result, 0))
            // Only an exact true enables social proofing; null or false falls through to
            // onResultsLoaded.
            if (presenter.socialProofingEnabled != true) {
                presenter.onResultsLoaded()
            } else {
                presenter.loadSocialProofing()
            }
        } else {
            presenter.state.reduce(StateReset(27))
        }
    }
}
