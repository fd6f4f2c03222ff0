package app.catalog

import app.checkout.GiftCardInfo
import app.components.BagInfo
import app.reviews.BazaarRating2 as BazaarRating

/**
 * Price, availability, badges and gift card data for one catalog product; quantity fields are
 * mutable.
 */
data class ProductItem(
    val id: String,
    val imageUrl: String,
    val name: String,
    val type: String,
    val currentPrice: Double?,
    val actualPrice: Double,
    val listPrices: List<Any?>,
    val promotions: List<Promotion>,
    val scentScriptionAvailable: Boolean,
    val availableForPickUp: Boolean,
    val availableForShipping: Boolean,
    val imageBadge: String?,
    val textBadge: String?,
    val bazaarRating: BazaarRating?,
    val isMemberExclusive: Boolean,
    var quantity: Int?,
    var maxQuantity: Int?,
    val isGiftCard: Boolean,
    val giftCardInfo: GiftCardInfo?
): ProductLike {
    /**
     * Built once at construction from the constructor values, so later copies recompute it from
     * their own fields.
     */
    /** The product list's names: the list price, the sale price when there is one, and the product type. */
    val price: Double get() = actualPrice
    val salePrice: Double? get() = currentPrice
    val category: String get() = type

    /** The product's social proof message, when the list has one for it. */
    var socialProofingMessage: String? = null

    val fulfillment = BagInfo(
        productId = id,
        availableForPickUp = availableForPickUp,
        availableForShipping = availableForShipping,
        giftCardInfo = giftCardInfo
    )
}
