/*
 * Models a placed order and splits its product items for display: items with a store id count as
 * shipped, non-virtual items without one count as pending, and virtual items without one appear in
 * neither list. Each kept item is followed by copies of itself that carry its bonus items'
 * quantities and prices. trackedShipment picks the first shipment that has a store id.
 * OrderSerializer handles serialization using the companion's serializer table.
 */
package app.basket.model

import app.basket.confirmation.CustomerInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable(with = OrderSerializer::class)
data class Order(
    val orderNumber: String,
    val orderToken: String,
    val customerInfo: CustomerInfo,
    val creationDate: String,
    val orderTotal: Float,
    val productItems: List<OrderProductItem>,
    val orderShipments: List<OrderShipment?>,
) {
    companion object {
        /**
         * Only the list elements need entries; orderShipments wraps the element serializer in
         * nullable so that null shipments are allowed.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            /* orderNumber = */ null,
            /* orderToken = */ null,
            /* customerInfo = */ null,
            /* creationDate = */ null,
            /* orderTotal = */ null,
            /* productItems = */ ListSerializer(OrderProductItemSerializer),
            /* orderShipments = */ ListSerializer(OrderShipmentSerializer.nullable)
        )
    }

    /**
     * Items with a non-blank store id, each followed by one copy per bonus item
     * */
    fun shippedItems(): List<OrderProductItem> {
        return productItems.filterNot { it.fromStoreId.isBlank() }.flatMap {
            // Example: an item with store id "S1" and bonus quantities 2 and null yields the item,
            // then its copies with quantity 2 and quantity 0.
            listOf(it) + it.orderBonusItem.map { item ->
                OrderProductItem.withQuantity(
                    item = it,
                    newQuantity = item.quantity?.toInt() ?: 0,
                    newPriceAfterItemDiscount = item.priceAfterItemDiscount
                )
            }
        }
    }

    /**
     * Non-virtual items with a blank store id, each followed by one copy per bonus item
     * */
    fun pendingItems(): List<OrderProductItem> {
        return productItems
            .filter { it.fromStoreId.isBlank() && !it.isVirtual }
            .flatMap {
                listOf(it) + it.orderBonusItem.map { item ->
                    OrderProductItem.withQuantity(
                        item = it,
                        newQuantity = item.quantity?.toInt() ?: 0,
                        newPriceAfterItemDiscount = item.priceAfterItemDiscount
                    )
                }
            }
    }

    fun trackedShipment(): OrderShipment? {
        return orderShipments.firstOrNull {
            // Null shipments are skipped, since null?.fromStoreId is null and isNullOrBlank is
            // then true.
            !it?.fromStoreId.isNullOrBlank()
        }
    }
}
