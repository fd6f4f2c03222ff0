/*
 * Holds a nullable id, a nullable product id and an untyped nullable list.
 */
package app.wishlist

data class UndoWishList(
    val id: String?,
    val productId: String?,
    val type: List<Any>?
)
