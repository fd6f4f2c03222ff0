/*
 * Like WishListEntry, but holds the whole WishListProduct instead of its id.
 */
package app.wishlist

data class WishListItem(
    val product: WishListProduct,
    val productListId: String,
    val wishListId: String
)
