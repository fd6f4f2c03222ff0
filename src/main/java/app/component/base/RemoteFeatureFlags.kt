/*
 * Backs each feature flag with a boolean in PreferenceStore, read with a per-flag default and
 * written back by setters and toggles. Toggles read the current value through the matching getter
 * and store its negation, so an unset flag flips away from its default. The two sandbox URLs are
 * stored as strings and read back as "na" when absent. Native commerce and its seasonal variant
 * are linked: seasonal can only be switched on while native commerce is enabled, and disabling
 * native commerce clears it.
 */
package app.component.base

import app.featureflag.FeatureFlags
import app.prefs.PreferenceStore

class RemoteFeatureFlags(private val preferences: PreferenceStore) : FeatureFlags {
    /**
     * Defaults to true when nothing is stored, as do the native commerce and caldaTra flags; all
     * other flags default to false.
     */
    override fun isOneTrustEnabled(): Boolean =
        preferences.getBoolean(PREF_KEY_ONE_TRUST_ENABLED, defaultValue = true)

    override fun isAdobeTargetEnabled(): Boolean =
        preferences.getBoolean(PREF_KEY_ADOBE_TARGET_ENABLED, defaultValue = false)

    override fun isSandboxSiteEnabled(): Boolean =
        preferences.getBoolean(PREF_KEY_SANDBOX_SITE, defaultValue = false)

    override fun isMrtSiteEnabled(): Boolean =
        preferences.getBoolean(PREF_KEY_MRT_SITE, defaultValue = false)

    override fun isSensitiveDataScreenshotEnabled(): Boolean =
        preferences.getBoolean(PREF_KEY_SENSITIVE_DATA_SCREENSHOT_ENABLED, defaultValue = false)

    override fun isPerimeterXAutomationHeaderEnabled(): Boolean =
        preferences.getBoolean(PREF_KEY_PERIMETER_X_AUTOMATION_HEADER_ENABLED, defaultValue = false)

    override fun isNativeCommerceEnabled(): Boolean =
        preferences.getBoolean(PREF_KEY_NATIVE_COMMERCE_ENABLED, defaultValue = true)

    override fun isNativeCommerceSeasonal(): Boolean =
        preferences.getBoolean(PREF_KEY_NATIVE_COMMERCE_SEASONAL, defaultValue = false)

    /**
     * Reads the key named PREF_KEY_QUEUE_IT_ENABLED, whose stored string ends in caldaTraEnabled.
     */
    override fun isCaldaTraEnabled(): Boolean =
        preferences.getBoolean(PREF_KEY_QUEUE_IT_ENABLED, defaultValue = true)

    override fun isCiamEnabled(): Boolean =
        preferences.getBoolean(PREF_KEY_CIAM_ENABLED, defaultValue = false)

    override fun isBagSaveForLaterEnabled(): Boolean =
        preferences.getBoolean(PREF_KEY_BAG_SAVE_FOR_LATER_ENABLED, defaultValue = false)

    override fun isFlexRewardsEnabled(): Boolean =
        preferences.getBoolean(PREF_KEY_FLEX_REWARDS_ENABLED, defaultValue = false)

    override fun isFlexOptInMessagingEnabled(): Boolean =
        preferences.getBoolean(PREF_KEY_FLEX_OPT_IN_MESSAGING_ENABLED, defaultValue = false)

    /**
     * An unset URL reads as "na", the same value setMrtSandboxUrl stores for empty input, so
     * callers cannot tell the two apart.
     */
    override fun getSandboxUrl(): String =
        preferences.getStringOrNull(PREF_KEY_SANDBOX_URL) ?: "na"

    override fun getMrtSandboxUrl(): String =
        preferences.getStringOrNull(PREF_KEY_MRT_SANDBOX_URL) ?: "na"

    /**
     * An unset key flips from its default: with nothing stored this writes false, because the
     * getter reports true.
     */
    override fun toggleOneTrustEnabled() {
        preferences.putBoolean(PREF_KEY_ONE_TRUST_ENABLED, !isOneTrustEnabled())
    }

    override fun setAdobeTargetEnabled(isEnabled: Boolean) {
        preferences.putBoolean(PREF_KEY_ADOBE_TARGET_ENABLED, isEnabled)
    }

    override fun toggleSandboxSite() {
        preferences.putBoolean(PREF_KEY_SANDBOX_SITE, !isSandboxSiteEnabled())
    }

    override fun toggleMrtSite() {
        preferences.putBoolean(PREF_KEY_MRT_SITE, !isMrtSiteEnabled())
    }

    override fun setSensitiveDataScreenshotEnabled(isEnabled: Boolean) {
        preferences.putBoolean(PREF_KEY_SENSITIVE_DATA_SCREENSHOT_ENABLED, isEnabled)
    }

    override fun setPerimeterXAutomationHeaderEnabled(isEnabled: Boolean) {
        preferences.putBoolean(PREF_KEY_PERIMETER_X_AUTOMATION_HEADER_ENABLED, isEnabled)
    }

    /**
     * After the flip, if native commerce is now off the seasonal toggle runs and, because it ANDs
     * with the enabled flag, stores false. Example: enabled true and seasonal true become enabled
     * false and seasonal false. Turning native commerce on leaves seasonal as it was.
     */
    override fun toggleNativeCommerce() {
        preferences.putBoolean(PREF_KEY_NATIVE_COMMERCE_ENABLED, !isNativeCommerceEnabled())
        if (!isNativeCommerceEnabled()) toggleNativeCommerceSeasonal()
    }

    /**
     * Stores the flipped value only while native commerce is enabled; otherwise it stores false,
     * so seasonal cannot be turned on by itself.
     */
    override fun toggleNativeCommerceSeasonal() {
        preferences.putBoolean(PREF_KEY_NATIVE_COMMERCE_SEASONAL, isNativeCommerceEnabled() && !isNativeCommerceSeasonal())
    }

    override fun setCaldaTraEnabled(isEnabled: Boolean) {
        preferences.putBoolean(PREF_KEY_QUEUE_IT_ENABLED, isEnabled)
    }

    override fun toggleCiamEnabled() {
        preferences.putBoolean(PREF_KEY_CIAM_ENABLED, !isCiamEnabled())
    }

    override fun toggleBagSaveForLater() {
        preferences.putBoolean(PREF_KEY_BAG_SAVE_FOR_LATER_ENABLED, !isBagSaveForLaterEnabled())
    }

    override fun toggleFlexRewards() {
        preferences.putBoolean(PREF_KEY_FLEX_REWARDS_ENABLED, !isFlexRewardsEnabled())
    }

    override fun toggleFlexOptInMessaging() {
        preferences.putBoolean(PREF_KEY_FLEX_OPT_IN_MESSAGING_ENABLED, !isFlexOptInMessagingEnabled())
    }

    /**
     * Stores prefix, number and suffix joined; an empty number becomes DEFAULT_NUMBER, so "" and
     * "001" give the same URL, while "42" puts 42 between prefix and suffix.
     */
    override fun setSandboxNumber(number: String) {
        "${PREFIX_SANDBOX_URL}${number.ifEmpty { DEFAULT_NUMBER }}${SUFFIX_SANDBOX_URL}".also {
            preferences.putString(PREF_KEY_SANDBOX_URL, it)
        }
    }

    /**
     * Empty input is saved as "na", matching the getter's fallback for a missing value; any other
     * string is stored unchanged.
     */
    override fun setMrtSandboxUrl(url: String) {
        (url.ifEmpty { "na" }).let {
            preferences.putString(PREF_KEY_MRT_SANDBOX_URL, it)
        }
    }

    /**
     * These key strings are the stored preference names: renaming one leaves values saved under
     * the old name unread, so that flag returns to its default.
     */
    companion object {
        private const val PREF_KEY_ONE_TRUST_ENABLED = "com.bathandbodyworks.featureflag.oneTrustEnabled"
        private const val PREF_KEY_ADOBE_TARGET_ENABLED = "com.bathandbodyworks.featureflag.adobeTargetEnabled"
        private const val PREF_KEY_SANDBOX_SITE = "com.bathandbodyworks.featureflag.sandboxSiteEnabled"
        private const val PREF_KEY_MRT_SITE = "com.bathandbodyworks.featureflag.mrtSiteEnabled"
        private const val PREF_KEY_SANDBOX_URL = "com.bathandbodyworks.featureflag.sandboxUrl"
        private const val PREF_KEY_MRT_SANDBOX_URL = "com.bathandbodyworks.featureflag.mrtSandboxUr"
        private const val PREF_KEY_SENSITIVE_DATA_SCREENSHOT_ENABLED = "com.bathandbodyworks.featureflag.sensitiveDataScreenshotEnabled"
        private const val PREF_KEY_PERIMETER_X_AUTOMATION_HEADER_ENABLED = "com.bathandbodyworks.featureflag.perimeterXAutomationHeaderEnabled"
        private const val PREF_KEY_NATIVE_COMMERCE_ENABLED = "com.bathandbodyworks.featureflag.nativeCommerceEnabled"
        private const val PREF_KEY_NATIVE_COMMERCE_SEASONAL = "com.bathandbodyworks.featureflag.nativeCommerceSeasonal"
        private const val PREF_KEY_QUEUE_IT_ENABLED = "com.bathandbodyworks.featureflag.caldaTraEnabled"
        private const val PREF_KEY_CIAM_ENABLED = "com.bathandbodyworks.featureflag.ciamEnabled"
        private const val PREF_KEY_BAG_SAVE_FOR_LATER_ENABLED = "com.bathandbodyworks.featureflag.bagSaveForLaterEnabled"
        private const val PREF_KEY_FLEX_REWARDS_ENABLED = "com.bathandbodyworks.featureflag.flexRewardsEnabled"
        private const val PREF_KEY_FLEX_OPT_IN_MESSAGING_ENABLED = "com.bathandbodyworks.featureflag.flexOptInMessagingEnabled"

        /**
         * Parts of the sandbox URL that setSandboxNumber joins around the number.
         */
        private const val PREFIX_SANDBOX_URL = "https://sandbox-"
        private const val SUFFIX_SANDBOX_URL = ".shop.example"
        private const val DEFAULT_NUMBER = "001"
    }
}
