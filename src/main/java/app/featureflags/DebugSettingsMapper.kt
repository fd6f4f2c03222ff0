/*
 * A function object whose job is fixed by caseIndex at construction. Some cases return fixed
 * labels or stored values for a debug menu. Most take a FeatureFlagsState or SiteConfigState and
 * return a copy with one or two fields re-read from flag storage or site-config preferences.
 * PushSettingsHandler passes instances to TextLayoutUtils.updateState after toggling a flag, so
 * the shared state picks up the new stored value. Copy cases cast p1, so passing the other state
 * type throws ClassCastException.
 */
package app.featureflags

import app.constructor.PerimeterXManager
import com.perimeterx.mobile_sdk.PerimeterX

class DebugSettingsMapper(private val owner: SiteComponent, private val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Any caseIndex not listed, including negative values or values above 28, falls to the else
     * branch, which refreshes socialProofingEnabled.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> { "App Debug Configurations" }
        1 -> { "PerimeterX Vid" }
        2 ->
        { (owner.perimeterXManagerLazy.value as PerimeterXManager)
            val vid = PerimeterX.vid("PERIMETERX_APP_ID")
            // A null or empty id becomes "", so the menu always receives a non-null string.
            if (vid.isNullOrEmpty()) "" else vid
        }

        3 -> { "DataDog AppId" }
        4 -> { "DATADOG_APP_ID" }
        5 -> { "DataDog SessionId" }
        // copy keeps every other field of the incoming state and replaces only the named flag.
        6 -> { (p1 as app.featureflags.FeatureFlagsState).copy(ciamEnabled = owner.featureFlagsStorage.isCiamEnabled()) }
        7 -> { (p1 as app.featureflags.FeatureFlagsState).copy(adobeTargetEnabled = owner.featureFlagsStorage.isAdobeTargetEnabled()) }
        // The long pattern is used only when nothing is stored under the key. orEmpty turns a null
        // result into "", so the field is never null.
        8 -> { (p1 as app.featureflags.SiteConfigState).copy(shippingPOBoxRegex = owner.siteConfigRepository.preferences.storage.getString("com.bathandbodyworks.siteConfig.shippingPOBoxRegex", "PO Box|po box|POBox|POBOX|PO BOX|PO box|P.O.Box|p.o. box|P.O.Box|P.O.BOX|P.O. BOX|P.O. box|P. O. Box|P. O.Box|P. O. BOX|POB|P.O.B|P. O. B|P.O.B.|P. O. B.|Post Box|PostBox|PostOfficeBox|Post Office Box|PostOffice Box|Post OfficeBox|PostOfficeBin|Post Office Bin|Post OfficeBin|PostOffice Bin|Post Box#|PostBox#|PostBox #|Post Box|p o box|p.o box|P.O BOX|P.O Box|P.O. Box").orEmpty()) }
        9 -> { (p1 as app.featureflags.SiteConfigState).copy(payPalSmartButtonEnabled = owner.siteConfigRepository.preferences.storage.getBoolean("com.bathandbodyworks.siteConfig.payPalSmartButtonEnabled", true)) }
        // Unlike the other SiteConfigState cases, this one reads no storage and always sets the
        // flag to false.
        10 -> { (p1 as app.featureflags.SiteConfigState).copy(isSiteConfigLocal = false) }
        // p1 is ignored here; the owner's current value is returned as is.
        11 -> { owner.lastSelectedStoreId }
        12 -> { (p1 as app.featureflags.FeatureFlagsState).copy(bagSaveForLaterEnabled = owner.featureFlagsStorage.isBagSaveForLaterEnabled()) }
        13 -> { (p1 as app.featureflags.FeatureFlagsState).copy(oneTrustEnabled = owner.featureFlagsStorage.isOneTrustEnabled()) }
        // Defaults to false when unset, while the other stored booleans here default to true.
        14 -> { (p1 as app.featureflags.SiteConfigState).copy(giftCardPurchasesEnabled = owner.siteConfigRepository.preferences.storage.getBoolean("com.bathandbodyworks.siteConfig.giftCardPurchasesEnabled", false)) }
        15 -> { (p1 as app.featureflags.FeatureFlagsState).copy(caldaTraEnabled = owner.featureFlagsStorage.isCaldaTraEnabled()) }
        // Cases 16 and 20 are identical. Both re-read the MRT and sandbox flags together, because
        // toggling either one in PushSettingsHandler can switch the other off.
        16 -> { (p1 as app.featureflags.FeatureFlagsState).copy(mrtSiteEnabled = owner.featureFlagsStorage.isMrtSiteEnabled(), sandboxEnabled = owner.featureFlagsStorage.isSandboxSiteEnabled()) }
        17 -> { (p1 as app.featureflags.SiteConfigState).copy(payPalPayLaterEnabled = owner.siteConfigRepository.preferences.storage.getBoolean("com.bathandbodyworks.siteConfig.payPalPayLaterEnabled", true)) }
        18 -> { (p1 as app.featureflags.FeatureFlagsState).copy(flexRewardsEnabled = owner.featureFlagsStorage.isFlexRewardsEnabled()) }
        // The default is a comma-separated list of amounts kept as a single string; no parsing
        // happens here.
        19 -> { (p1 as app.featureflags.SiteConfigState).copy(giftCardPriceValues = owner.siteConfigRepository.preferences.storage.getString("com.bathandbodyworks.siteConfig.giftCardPriceValues", "5,10,15,20,25,30,35,40,45,50,60,75,80,90,100,125,150,175,200,225,250").orEmpty()) }
        20 -> { (p1 as app.featureflags.FeatureFlagsState).copy(mrtSiteEnabled = owner.featureFlagsStorage.isMrtSiteEnabled(), sandboxEnabled = owner.featureFlagsStorage.isSandboxSiteEnabled()) }
        21 -> { (p1 as app.featureflags.FeatureFlagsState).copy(perimeterXHeaderEnabled = owner.featureFlagsStorage.isPerimeterXAutomationHeaderEnabled()) }
        22 -> { "Push" }
        23 -> { (p1 as app.featureflags.FeatureFlagsState).copy(flexOptInMessagingEnabled = owner.featureFlagsStorage.isFlexOptInMessagingEnabled()) }
        24 -> { (p1 as app.featureflags.SiteConfigState).copy(applePayEnabled = owner.siteConfigRepository.preferences.storage.getBoolean("com.bathandbodyworks.siteConfig.applePayEnabled", true)) }
        25 -> { "🍪 Editor" }
        // Both native commerce flags are refreshed together, so a toggle of either one leaves the
        // state consistent with storage.
        26 -> { (p1 as app.featureflags.FeatureFlagsState).copy(nativeCommerceEnabled = owner.featureFlagsStorage.isNativeCommerceEnabled(), nativeCommerceSeasonalEnabled = owner.featureFlagsStorage.isNativeCommerceSeasonal()) }
        27 -> { (p1 as app.featureflags.FeatureFlagsState).copy(sensitiveDataScreenshotEnabled = owner.featureFlagsStorage.isSensitiveDataScreenshotEnabled()) }
        28 -> { (p1 as app.featureflags.SiteConfigState).copy(storePickUpEnabled = owner.siteConfigRepository.preferences.storage.getBoolean("com.bathandbodyworks.siteConfig.storePickUpEnabled", true)) }
        else -> { (p1 as app.featureflags.SiteConfigState).copy(socialProofingEnabled = owner.siteConfigRepository.preferences.storage.getBoolean("com.bathandbodyworks.siteConfig.socialProofingEnabled", true)) }
    }
}
