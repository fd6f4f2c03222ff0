/*
 * Reacts to a click in three steps, in this order: it reports a browse click carrying the current
 * sort selection, tracks the asset click by title and reason, then passes the category and link to
 * onAction.
 */
package app.ui.compose3

import shop.LinkOptions
import app.shop.LoadedShopState
import shop.ProductListComponent
import shop.ShopState

internal class CartActionFunction(
    private val receiver: ProductListComponent,
) : Function5<Int, String, LinkOptions?, String, String, Unit> {
    override fun invoke(index: Int, category: String, link: LinkOptions?, reason: String, title: String) {
        val uiState = (receiver.listState.value as ShopState).uiState
        // Falls back to an empty list unless the state is a LoadedShopState.
        val sortType = if (uiState is LoadedShopState) uiState.selectedSortOption else emptyList<Any>()
        receiver.sendBrowseClick(
            sortType.toString(),
            category,
            index,
            category,
        )
        receiver.trackAssetClick(title, reason, null)
        receiver.onAction(category, link)
    }
}
