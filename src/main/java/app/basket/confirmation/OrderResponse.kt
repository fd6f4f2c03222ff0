/*
 * Models a confirmed order, with its serialization delegated to OrderResponseSerializer.
 * customerInfo, typed through the alias LoadingState, is the only property without a default, so
 * every construction and every decode must supply it.
 */
package app.basket.confirmation

import app.basket.confirmation.CustomerInfo as LoadingState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable(with = OrderResponseSerializer::class)
data class OrderResponse(
    val orderNumber          : String?                      = null,
    val orderToken           : String?                      = null,
    val customerInfo         : LoadingState,
    val creationDate         : String?                      = null,
    val orderTotal           : Float?                       = null,
    val productItems         : List<OrderProductItem?>?     = null,
    val shipments            : List<OrderShipment?>?        = null,
) {
    /**
     * OrderResponseSerializer reads entries 5 and 6 of this array by index and casts them without
     * a check. Reordering the array or the descriptor's elements would hand the wrong serializer
     * to productItems or shipments with no compile error.
     */
    companion object {
        // Element serializers by index; null where the serializer uses a fixed one.
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null,
            ListSerializer(OrderProductItem.serializer().nullable),
            ListSerializer(OrderShipmentSerializer.nullable),
        )
    }
}
