/*
 * Marks a configuration as an overlay entry rather than a stack entry.
 */
package app.navigation3

data class OverlayConfig(val config: Any) : NavConfig()
