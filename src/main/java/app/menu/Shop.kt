/*
 * An event destination that carries an optional url.
 */
package app.menu

import app.util.EventDeserializer

internal data class Shop(
    val url: String?
) : EventDeserializer()
