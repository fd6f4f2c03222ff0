package plugins

/** A plugin registered with the container. */
interface Plugin

/** The plugins' configuration. */
interface PluginConfig

/** All the registered plugins. */
class PluginRegistry(val plugins: List<Plugin>)
