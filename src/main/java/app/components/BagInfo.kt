/*
 * Carries one product's pickup and shipping availability and optional gift card data.
 */
package app.components

import app.checkout.GiftCardInfo

data class BagInfo(
        val productId: String?,
        val availableForPickUp: Boolean,
        val availableForShipping: Boolean,
        val giftCardInfo: GiftCardInfo?
)
