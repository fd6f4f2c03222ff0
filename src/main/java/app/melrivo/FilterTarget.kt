package app.melrivo

/**
 * The components catalog's screen configs as TopFilter pushes them: TypedTopFilter pushes the catalog's
 * DemoConfigs, TopFilter the other family, DemoScreenConfig.
 */
typealias FilterTarget = DemoScreenConfig
