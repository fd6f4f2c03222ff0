/*
 * Root configuration holding a product id and whether the gift card is virtual.
 */
package app.root

data class AddGiftCardToBasket(
    val productId: String,
    val isVirtual: Boolean
) : RootConfig
