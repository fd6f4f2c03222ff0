package tracking

/**
 * The type under which the dependency container defines what ServiceLookupLambda looks up by kinds 12, 14 and 17: the
 * remote configuration that FeatureToggle (12) and BaseUrlProvider (14) read as an app.config.RemoteConfig.
 */
interface EventTracker
