/*
 * Holds one product line of a confirmed order as a serializable value. Every property is nullable
 * and defaults to null, so a key missing from the input decodes to null, and the gift-card flag is
 * read from the key c_isGiftCard.
 */
package app.basket.confirmation

import app.basket.model.OrderBonusLineItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Uses the plugin-generated serializer, while OrderResponse and OrderShipment name their own.
 * OrderResponse reaches this one through OrderProductItem.serializer(), wrapped as a list of
 * nullable items.
 */
@Serializable
data class OrderProductItem(

    val itemName                  : String?                     = null,
    val itemSubtitle              : String?                     = null,
    val quantity                  : Float?                      = null,
    val price                     : Float?                      = null,
    val imageURL                  : String?                     = null,
    val fromStoreId               : String?                     = null,
    val priceAfterItemDiscount    : Float?                      = null,
    val orderBonusLineItem        : List<OrderBonusLineItem?>?  = null,
   @SerialName("c_isGiftCard")
    val isGiftCard                : Boolean?                    = null,
    val isVirtual                 : Boolean?                    = null,
    val recipient                 : String?                     = null,
    val recipientEmail            : String?                     = null,
    val giftCardAmount            : Float?                      = null,

)
