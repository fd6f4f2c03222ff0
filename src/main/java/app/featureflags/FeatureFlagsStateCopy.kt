package app.featureflags

/** The state with the flags that are named changed, as a data class's `copy` (the Java class has only its compiled `copy$default`). */
fun FeatureFlagsState.copy(
    adobeTargetEnabled: Boolean = this.adobeTargetEnabled,
    perimeterXHeaderEnabled: Boolean = this.perimeterXHeaderEnabled,
    sensitiveDataScreenshotEnabled: Boolean = this.sensitiveDataScreenshotEnabled,
    oneTrustEnabled: Boolean = this.oneTrustEnabled,
    nativeCommerceEnabled: Boolean = this.nativeCommerceEnabled,
    mrtSiteEnabled: Boolean = this.mrtSiteEnabled,
    sandboxEnabled: Boolean = this.sandboxEnabled,
    flexOptInMessagingEnabled: Boolean = this.flexOptInMessagingEnabled,
    flexRewardsEnabled: Boolean = this.flexRewardsEnabled,
    nativeCommerceSeasonalEnabled: Boolean = this.nativeCommerceSeasonalEnabled,
    ciamEnabled: Boolean = this.ciamEnabled,
    bagSaveForLaterEnabled: Boolean = this.bagSaveForLaterEnabled,
    caldaTraEnabled: Boolean = this.caldaTraEnabled,
) = FeatureFlagsState(
    adobeTargetEnabled, perimeterXHeaderEnabled, sensitiveDataScreenshotEnabled, oneTrustEnabled, nativeCommerceEnabled,
    mrtSiteEnabled, sandboxEnabled, flexOptInMessagingEnabled, flexRewardsEnabled, nativeCommerceSeasonalEnabled, ciamEnabled,
    bagSaveForLaterEnabled, caldaTraEnabled,
)
