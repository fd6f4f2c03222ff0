/*
 * An immutable snapshot of site-configuration switches and values. DebugSettingsMapper produces
 * updated copies for every field except bagSaveForLaterEnabled.
 */
package app.featureflags

data class SiteConfigState(
    val isSiteConfigLocal: Boolean,
    val storePickUpEnabled: Boolean,
    val payPalPayLaterEnabled: Boolean,
    val payPalSmartButtonEnabled: Boolean,
    val applePayEnabled: Boolean,
    val socialProofingEnabled: Boolean,
    val giftCardPurchasesEnabled: Boolean,
    val giftCardPriceValues: String,
    val shippingPOBoxRegex: String,
    val bagSaveForLaterEnabled: Boolean,
)
