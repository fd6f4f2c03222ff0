package app.config

/**
 * The remote configuration that FeatureToggle and BaseUrlProvider read from the container: the feature flag and the
 * storefront's override and custom base URLs.
 */
interface RemoteConfig {
    fun isFeatureEnabled(): Boolean

    fun hasOverrideUrl(): Boolean

    fun isCustomUrlEnabled(): Boolean

    fun getOverrideUrl(): String

    fun getCustomUrl(): String
}
