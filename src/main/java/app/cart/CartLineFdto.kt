package app.cart

import shop.CartItemStatus

/** A product that the product page added to the bag, with its quantity and how many more may be added. */
data class CartLineFdto(
    val productId: String,
    val productName: String,
    val quantity: Int,
    val maxAvailableToAdd: Int,
    val productStatus: CartItemStatus,
)
