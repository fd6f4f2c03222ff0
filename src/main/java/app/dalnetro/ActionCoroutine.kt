/*
 * Fetches one wishlist page through the store service after the start callback; a null page
 * triggers the preload callback, otherwise the page callback runs and a list screen view is
 * tracked.
 */
package app.dalnetro

import app.paging.PageHandle
import app.paging.WishListPage

internal suspend fun loadWishlistPage(
    initialLoadAction: () -> Unit,
    viewModel: DalneTroComponent,
    paraCustomData: PageHandle,
    preloadAction: () -> Unit,
    productCatalog: (WishListPage) -> Unit
) {
    initialLoadAction()
    val wishListPage = viewModel.lazyStoreService.value.fetchPage(paraCustomData)
    if (wishListPage == null) {
        preloadAction()
    } else {
        productCatalog(wishListPage)
        viewModel.trackListScreenView()
    }
}
