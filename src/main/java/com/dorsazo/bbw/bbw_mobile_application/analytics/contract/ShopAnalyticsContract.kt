/*
 * Declares analytics hooks for shopping activity, from viewing and searching products through
 * cart, sharing, rating, purchase and checkout. Product name, id and type are nullable, so an
 * event can still be reported when some product details are unknown. Prices, counts and ratings
 * are non-null Long values, and every method also takes an AnalyticsAttributeSet for any extra
 * attributes.
 */
package com.dorsazo.bbw.bbw_mobile_application.analytics.contract

import com.dorsazo.bbw.bbw_mobile_application.analytics.AnalyticsAttributeSet

interface ShopAnalyticsContract {
    fun trackProductViewedEvent(
        productName: String?,
        productId: String?,
        productType: String?,
        attributeSet: AnalyticsAttributeSet
    )

    fun trackProductSearchedEvent(
        queryText: String?,
        productType: String?,
        resultCount: Long,
        attributeSet: AnalyticsAttributeSet
    )

    fun trackAddedToCartEvent(
        productName: String?,
        productId: String?,
        productType: String?,
        productPrice: Long,
        attributeSet: AnalyticsAttributeSet
    )

    fun trackProductSharedEvent(
        productName: String?,
        productId: String?,
        productType: String?,
        method: String,
        attributeSet: AnalyticsAttributeSet
    )

    fun trackProductRatedEvent(
        productName: String?,
        productId: String?,
        productType: String?,
        rating: Long,
        attributeSet: AnalyticsAttributeSet
    )

    fun trackPurchaseEvent(
        productName: String?,
        productId: String?,
        productType: String?,
        productPrice: Long,
        attributeSet: AnalyticsAttributeSet
    )

    /**
     * Checkout events describe the whole cart by its total price and item count rather than by a
     * single product.
     */
    fun trackCheckoutStartEvent(
        totalCartPrice: Long,
        itemCountInCart: Long,
        attributeSet: AnalyticsAttributeSet
    )

    fun trackCheckoutCompleteEvent(
        totalCartPrice: Long,
        itemCountInCart: Long,
        attributeSet: AnalyticsAttributeSet
    )
}
