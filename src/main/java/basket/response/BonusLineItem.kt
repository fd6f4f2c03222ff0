package basket.response

import kotlinx.serialization.Serializable

/**
 * A bonus line of a product item; its wire form is BonusLineItemSerializer's. The first constructor argument
 * of the serializer's call is the mask of the keys it read: a key that was absent stays null.
 */
@Serializable(with = BonusLineItemSerializer::class)
data class BonusLineItem(
    val mockLineItem: Boolean? = null,
    val priceAdjustment: PriceAdjustment? = null,
    val quantity: Int? = null,
    val price: Float? = null,
    val priceAfterItemDiscount: Float? = null,
    val discountUnitPrice: Float? = null,
    val linePriceAfterOrderDiscount: Float? = null,
    val unitPriceAfterOrderDiscount: Float? = null,
) {
    constructor(
        seen: Int,
        mockLineItem: Boolean?,
        priceAdjustment: PriceAdjustment?,
        quantity: Int?,
        price: Float?,
        priceAfterItemDiscount: Float?,
        discountUnitPrice: Float?,
        linePriceAfterOrderDiscount: Float?,
        unitPriceAfterOrderDiscount: Float?,
    ) : this(
        if (seen and 1 == 0) null else mockLineItem,
        if (seen and 2 == 0) null else priceAdjustment,
        if (seen and 4 == 0) null else quantity,
        if (seen and 8 == 0) null else price,
        if (seen and 16 == 0) null else priceAfterItemDiscount,
        if (seen and 32 == 0) null else discountUnitPrice,
        if (seen and 64 == 0) null else linePriceAfterOrderDiscount,
        if (seen and 128 == 0) null else unitPriceAfterOrderDiscount,
    )
}
