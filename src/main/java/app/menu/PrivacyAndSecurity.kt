/*
 * An event destination that carries a non-null url and a non-null title.
 */
package app.menu

import app.util.EventDeserializer

internal data class PrivacyAndSecurity(
    val url: String,
    val title: String
) : EventDeserializer() {
}
