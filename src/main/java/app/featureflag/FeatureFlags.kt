package app.featureflag

/**
 * The app's feature switches: read by the screens, set from the debug menu.
 */
interface FeatureFlags {
    fun isOneTrustEnabled(): Boolean
    fun isAdobeTargetEnabled(): Boolean
    fun isSandboxSiteEnabled(): Boolean
    fun isMrtSiteEnabled(): Boolean
    fun isSensitiveDataScreenshotEnabled(): Boolean
    fun isPerimeterXAutomationHeaderEnabled(): Boolean
    fun isNativeCommerceEnabled(): Boolean
    fun isNativeCommerceSeasonal(): Boolean
    fun isCaldaTraEnabled(): Boolean
    fun isCiamEnabled(): Boolean
    fun isBagSaveForLaterEnabled(): Boolean
    fun isFlexRewardsEnabled(): Boolean
    fun isFlexOptInMessagingEnabled(): Boolean
    fun getMrtSandboxUrl(): String
    fun getSandboxUrl(): String
    fun toggleOneTrustEnabled()
    fun setAdobeTargetEnabled(isEnabled: Boolean)
    fun toggleSandboxSite()
    fun toggleMrtSite()
    fun setSensitiveDataScreenshotEnabled(isEnabled: Boolean)
    fun setPerimeterXAutomationHeaderEnabled(isEnabled: Boolean)
    fun toggleNativeCommerce()
    fun toggleNativeCommerceSeasonal()
    fun setCaldaTraEnabled(isEnabled: Boolean)
    fun toggleCiamEnabled()
    fun toggleBagSaveForLater()
    fun toggleFlexRewards()
    fun toggleFlexOptInMessaging()
    fun setSandboxNumber(number: String)
    fun setMrtSandboxUrl(url: String)
}
