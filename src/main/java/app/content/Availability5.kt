/*
 * Immutable record tying a product id and a store id to that product's delivery options; every
 * field may be null.
 */
package app.content

data class Availability5(
    val deliveryOptions: DeliveryOptions1?,
    val productId: String?,
    val storeId: String?
) {
    override fun toString(): String =
        "Availability1(deliveryOptions=$deliveryOptions, productId=$productId, storeId=$storeId)"
}
