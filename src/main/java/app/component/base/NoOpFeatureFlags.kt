/*
 * Answers every FeatureFlags query with a fixed value and ignores every setter and toggle, so its
 * answers never change.
 */
package app.component.base

import app.featureflag.FeatureFlags

class NoOpFeatureFlags : FeatureFlags {
    /**
     * Reports enabled, as do the native commerce and caldaTra checks; every other check reports
     * disabled.
     */
    override fun isOneTrustEnabled(): Boolean = true
    override fun isAdobeTargetEnabled(): Boolean = false
    override fun isSandboxSiteEnabled(): Boolean = false
    override fun isMrtSiteEnabled(): Boolean = false
    override fun isSensitiveDataScreenshotEnabled(): Boolean = false
    override fun isPerimeterXAutomationHeaderEnabled(): Boolean = false
    override fun isNativeCommerceEnabled(): Boolean = true
    override fun isNativeCommerceSeasonal(): Boolean = false
    override fun isCaldaTraEnabled(): Boolean = true
    override fun isCiamEnabled(): Boolean = false
    override fun isBagSaveForLaterEnabled(): Boolean = false
    override fun isFlexRewardsEnabled(): Boolean = false
    override fun isFlexOptInMessagingEnabled(): Boolean = false

    /**
     * Both URLs are empty strings here, whereas RemoteFeatureFlags falls back to "na" when nothing
     * is stored.
     */
    override fun getMrtSandboxUrl(): String = ""
    override fun getSandboxUrl(): String = ""

    /**
     * Toggles and setters do nothing, so calling them leaves every read above unchanged.
     */
    override fun toggleOneTrustEnabled() { /* no-op */ }
    override fun setAdobeTargetEnabled(isEnabled: Boolean) { /* no-op */ }
    override fun toggleSandboxSite() { /* no-op */ }
    override fun toggleMrtSite() { /* no-op */ }
    override fun setSensitiveDataScreenshotEnabled(isEnabled: Boolean) { /* no-op */ }
    override fun setPerimeterXAutomationHeaderEnabled(isEnabled: Boolean) { /* no-op */ }
    override fun toggleNativeCommerce() { /* no-op */ }
    override fun toggleNativeCommerceSeasonal() { /* no-op */ }
    override fun setCaldaTraEnabled(isEnabled: Boolean) { /* no-op */ }
    override fun toggleCiamEnabled() { /* no-op */ }
    override fun toggleBagSaveForLater() { /* no-op */ }
    override fun toggleFlexRewards() { /* no-op */ }
    override fun toggleFlexOptInMessaging() { /* no-op */ }

    /**
     * Sandbox settings are discarded too; getSandboxUrl and getMrtSandboxUrl keep returning empty
     * strings.
     */
    override fun setSandboxNumber(number: String) { /* no-op */ }
    override fun setMrtSandboxUrl(url: String) { /* no-op */ }
}
