package coordination

import plugins.PluginConfig
import plugins.PluginRegistry

/** The settings of a sync. */
interface SyncSettings

/** Holds what a sync runs with: its settings, the registered plugins and their configuration. */
class SyncCoordinator(val settings: SyncSettings, val plugins: PluginRegistry, val config: PluginConfig)
