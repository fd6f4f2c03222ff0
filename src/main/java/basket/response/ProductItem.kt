package basket.response

import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a key missing from the payload decodes to
 * null instead of failing, and callers must handle null for each field. Counts such as quantity,
 * purchaseLimit and the inventories are Float, so they are not guaranteed whole numbers. Both
 * lists may also contain null elements.
 */
@Serializable
data class ProductItem(
    val itemId: String? = null,
    val productId: String? = null,
    val quantity: Float? = null,
    val imageURL: String? = null,
    val itemName: String? = null,
    val itemSubtitle: String? = null,
    val price: Float? = null,
    val priceAdjustments: List<PriceAdjustment?>? = null,
    val basePrice: Float? = null,
    val discountUnitPrice: Float? = null,
    val priceAfterOrderDiscount: Float? = null,
    val linePriceAfterOrderDiscount: Float? = null,
    val unitPriceAfterOrderDiscount: Float? = null,
    val priceAfterItemDiscount: Float? = null,
    val maxAvailableToAdd: Float? = null,
    val purchaseLimit: Float? = null,
    val autoRefreshAvailable: Boolean? = null,
    val isActivelySubscribed: Boolean? = null,
    val orderGrooveFrequency: Int? = null,
    val storeInventory: Float? = null,
    val webInventory: Float? = null,
    val bonusLineItems: List<BonusLineItem?>? = null,
    val fromStoreId: String? = null,
    val isGiftCard: Boolean? = null,
    val shipmentId: String? = null,
    val approachingDiscountCallout: ApproachingDiscountCallout? = null,
    val giftCardAmount: Float? = null,
    val giftCardRecipient: String? = null,
    val giftCardRecipientEmail: String? = null,
    val giftCardSender: String? = null,
    val isVirtualGiftCard: Boolean? = null,
    val giftMessage: String? = null,
    val contributingProduct: Boolean? = null,
    val lineLevelError: String? = null,
)
