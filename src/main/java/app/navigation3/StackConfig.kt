/*
 * Marks a configuration as a stack entry rather than an overlay.
 */
package app.navigation3

data class StackConfig(val config: Any) : NavConfig()
