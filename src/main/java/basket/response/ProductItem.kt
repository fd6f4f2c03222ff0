/*
 * Models one basket line item as decoded from a JSON response with kotlinx.serialization. The item
 * nests an ApproachingDiscountCallout under the c_approachingDiscountCallout key. It also holds
 * lists of PriceAdjustment and BonusLineItem values, where both the lists and their elements may
 * be null. Keys with a c_ prefix map to unprefixed Kotlin names, and fields without @SerialName
 * are read under their own names. Every property defaults to null, so a response may leave out any
 * key and the item still decodes.
 */
package basket.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two properties differ from their JSON keys by more than the dropped prefix: isActivelySubscribed
 * reads c_isAutoRefreshSubscribedItem and isVirtualGiftCard reads c_isVirtual. When renaming a
 * property, keep the annotation value and not the property name. Prices and counts such as
 * quantity, price and maxAvailableToAdd are Float, so a JSON 2 decodes to 2.0f.
 * orderGrooveFrequency is Int and needs a whole number.
 */
@Serializable
data class ProductItem(
    val itemId: String? = null,
    val productId: String? = null,
    val quantity: Float? = null,
    @SerialName("c_imageURL")
    val imageURL: String? = null,
    @SerialName("c_itemName")
    val itemName: String? = null,
    @SerialName("c_itemSubtitle")
    val itemSubtitle: String? = null,
    val price: Float? = null,
    val priceAdjustments: List<PriceAdjustment?>? = null,
    val basePrice: Float? = null,
    @SerialName("c_discountUnitPrice")
    val discountUnitPrice: Float? = null,
    val priceAfterOrderDiscount: Float? = null,
    @SerialName("c_linePriceAfterOrderDiscount")
    val linePriceAfterOrderDiscount: Float? = null,
    @SerialName("c_unitPriceAfterOrderDiscount")
    val unitPriceAfterOrderDiscount: Float? = null,
    val priceAfterItemDiscount: Float? = null,
    @SerialName("c_maxAvailableToAdd")
    val maxAvailableToAdd: Float? = null,
    @SerialName("c_purchaseLimit")
    val purchaseLimit: Float? = null,
    @SerialName("c_autoRefreshAvailable")
    val autoRefreshAvailable: Boolean? = null,
    @SerialName("c_isAutoRefreshSubscribedItem")
    val isActivelySubscribed: Boolean? = null,
    @SerialName("c_orderGrooveFrequency")
    val orderGrooveFrequency: Int? = null,
    @SerialName("c_storeInventory")
    val storeInventory: Float? = null,
    @SerialName("c_webInventory")
    val webInventory: Float? = null,
    @SerialName("c_bonusLineItems")
    val bonusLineItems: List<BonusLineItem?>? = null,
    @SerialName("c_fromStoreId")
    val fromStoreId: String? = null,
    @SerialName("c_isGiftCard")
    val isGiftCard: Boolean? = null,
    val shipmentId: String? = null,
    @SerialName("c_approachingDiscountCallout")
    val approachingDiscountCallout: ApproachingDiscountCallout? = null,
    @SerialName("c_giftCardAmount")
    val giftCardAmount: Float? = null,
    @SerialName("c_giftCardRecipient")
    val giftCardRecipient: String? = null,
    @SerialName("c_giftCardRecipientEmail")
    val giftCardRecipientEmail: String? = null,
    @SerialName("c_giftCardSender")
    val giftCardSender: String? = null,
    @SerialName("c_isVirtual")
    val isVirtualGiftCard: Boolean? = null,
    val giftMessage: String? = null,
    @SerialName("c_contributingProduct")
    val contributingProduct: Boolean? = null,
    @SerialName("c_lineLevelError")
    val lineLevelError: String? = null,
)
