package config

import defaults.DefaultValues

/** Collects a configuration's values over a set of defaults. */
class ConfigBuilder(val defaults: DefaultValues) {
    val values = LinkedHashMap<String, Any?>()
}

/** A built configuration: its values, fixed. */
class Config(val values: Map<String, Any?>)
