package app.menu

import app.util.EventDeserializer

/**
 * Native commerce destination for the route of a native deep link (null when none matches).
 */
internal data class NativeCommerce(
    val url: String?
) : EventDeserializer()
