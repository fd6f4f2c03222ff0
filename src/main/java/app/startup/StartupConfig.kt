package app.startup

/**
 * How RuleParser.startKoin starts the container: whether a definition may replace another of the
 * same type (Koin's allowOverride).
 */
data class StartupConfig(val allowOverride: Boolean)
