/*
 * Serializable checkout step carrying an order; basket items default to empty and the subtotal to
 * zero.
 */
package app.checkout2

import app.basket.model.BasketItem
import app.basket.model.Order
import kotlinx.serialization.Serializable

@Serializable
data class OrderPlace(val order: Order,val basketItem: List<BasketItem> = emptyList(),val subTotal:Float=0f) : CheckoutStep
