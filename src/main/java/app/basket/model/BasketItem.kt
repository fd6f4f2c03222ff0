/*
 * Models one line of the basket for the bag and product list. Price fields, stock counts, bonus
 * lines and price adjustments arrive together, and the helpers below derive values from them.
 * Coupons are matched to the line through the couponCode of its adjustments. Quantities add up the
 * line's own count, its bonus lines and, for the total, the remaining room to add.
 */
package app.basket.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class BasketItem(
    val itemId: String,
    val productId: String,
    val quantity: Int,
    val imageURL: String,
    val itemName: String,
    val itemSubtitle: String,
    val price: Float,
    val priceAdjustments: @Contextual List<PriceAdjustment?>,
    val basePrice: Float,
    val discountUnitPrice: Float,
    val priceAfterOrderDiscount: Float,
    val linePriceAfterOrderDiscount: Float,
    val unitPriceAfterOrderDiscount: Float,
    val priceAfterItemDiscount: Float,
    val maxAvailableToAdd: Int,
    val purchaseLimit: Int,
    val autoRefreshAvailable: Boolean,
    val isActivelySubscribed: Boolean,
    val orderGrooveFrequency: Int?,
    val storeInventory: Int,
    val webInventory: Int,
    val bonusLineItems: @Contextual List<BonusLineItem>,
    val fromStoreId: String,
    val shipmentId: String,
    val isHazmatItem: Boolean,
    val approachingDiscountCallout: String?,
    val approachingDiscountDetails: String?,
    val isGiftCard: Boolean,
    val giftCardDetails: GiftCardDetails?,
    val categoryLimitErrorMessage: String? = null
) {
    /** The line's id (its itemId), under the name the product list reads it by. */
    val id: String get() = itemId

    /** Whether the line is subscribed (Scent-Scription), and its delivery frequency in months, as the bag's subscription section reads them. */
    val subscribed: Boolean get() = isActivelySubscribed
    val subscriptionFrequency: Int? get() = orderGrooveFrequency

    /**
     * Keeps each coupon whose code equals the couponCode of at least one price adjustment, in
     * validCoupons order. Null adjustments never match, and duplicates in validCoupons are kept.
     * For example, adjustments with codes A and null against coupons [A, B, A] give [A, A].
     */
    fun filterByPriceAdjustments(validCoupons: List<CouponItem>): ArrayList<CouponItem> {
        val linkedCoupons = ArrayList<CouponItem>()
        validCoupons.forEach { coupon ->
            if (priceAdjustments.any { it?.couponCode == coupon.code })
                linkedCoupons.add(coupon)
        }
        return linkedCoupons
    }

    /**
     * Explicit approachingDiscountDetails always wins. Otherwise only the first adjustment counts,
     * and its promotionDetails are used only when its showItemName is true. An empty adjustment
     * list gives null.
     */
    fun resolveApproachingDiscountDetails(): String? {
        return approachingDiscountDetails ?: if (priceAdjustments.firstOrNull()?.showItemName == true)
            priceAdjustments.firstOrNull()?.promotionDetails
        else null
    }

    companion object {
        /**
         * Works like filterByPriceAdjustments, but compares each coupon's code with the couponCode
         * of the bonus line's single priceAdjustment, keeping validCoupons order.
         */
        fun filterByBonusItem(
            validCoupons: List<CouponItem>,
            bonusItem: BonusLineItem
        ): ArrayList<CouponItem> {
            return ArrayList<CouponItem>().apply {
                validCoupons.forEach { coupon ->
                    if (coupon.code == bonusItem.priceAdjustment?.couponCode)
                        add(coupon)
                }
            }
        }
    }

    /**
     * Needs a non-blank store id and enough store stock. For example, quantity 3 with
     * storeInventory 3 is true, and with storeInventory 2 it is false.
     */
    val isAvailableInStore: Boolean
        get() = fromStoreId.isNotBlank() && (quantity <= storeInventory)

    /**
     * For example, quantity 2, bonus quantities 1 and null (counted as 0), and maxAvailableToAdd 4
     * give 2 + 1 + 4 = 7.
     */
    val totalQuantity: Int
        get() {
            val bonusTotal = bonusLineItems.sumOf { it.quantity ?: 0 }
            return quantity + bonusTotal + (maxAvailableToAdd)
        }

    /**
     * Same sum as totalQuantity without maxAvailableToAdd. In that example it is 3.
     */
    val lineQuantity: Int
        get() {
            val bonusTotal = bonusLineItems.sumOf { it.quantity ?: 0 }
            return quantity + bonusTotal
        }
}
