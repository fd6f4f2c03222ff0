package app.saveable

/** The saved values of a screen, by key, as `app.ui.compose2.StateTransformer`'s kind 14 wraps a map of them. */
data class SnapshotFactoryPlaceholder(val values: Map<String?, String?>)
