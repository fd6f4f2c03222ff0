/*
 * Loaded wishlist content, where hasNextPage is true exactly when a next page handle is present.
 */
package app.dalnetro

import app.paging.PageHandle
import app.util.ScreenContent
import app.wishlist.WishListItem

data class InitialLoadSucceeded(
    val productContentList: List<WishListItem>,
    val nextPageHandle: PageHandle? = null,
    val isNextPageLoading: Boolean = false
) : ScreenContent() {
    val hasNextPage = nextPageHandle != null
}
