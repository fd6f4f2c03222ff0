/*
 * Serializable site settings: feature flags, gift card price strings and a raw PO box regex
 * string. The SerialName annotation fixes the serial name regardless of this package.
 */
package siteconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.repository.siteConfig.model.SiteConfig")
data class SiteConfig(
    val enablePayPalPayLater: Boolean,
    val enableStorePickup: Boolean,
    val enablePaypalSmartButton: Boolean,
    val enableApplePay: Boolean,
    val giftCardPriceValues: List<String>,
    val isSocialProofingEnabled: Boolean,
    val shippingPoBoxRegex: String,
    val enableGiftCardPurchases: Boolean
) {
}
