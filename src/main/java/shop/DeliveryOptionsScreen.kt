package shop

import kotlinx.serialization.Serializable

/**
 * Where a store choice was asked for: quick add, quick add to cart, or anywhere else. The store
 * list carries it back to the screen that opened it.
 */
@Serializable
enum class DeliveryOptionsScreen {
    QUICK_ADD,
    QUICK_ADD_CART,
    OTHERS,
}
