/*
 * Links one product id to its product list id and wish list id.
 */
package app.wishlist

data class WishListEntry(
    val productId: String,
    val productListId: String,
    val wishListId: String
)
