package assembly

import config.ConfigBuilder

/** Puts a built configuration's values together: the builder's defaults, then what the builder set over them. */
object ConfigAssembler {
    @JvmStatic
    fun assemble(builder: ConfigBuilder): Map<String, Any?> = builder.defaults.values + builder.values
}
