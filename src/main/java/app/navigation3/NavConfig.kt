package app.navigation3

/** A configuration of the root stack with overlays: a stack entry or an overlay. */
sealed class NavConfig
