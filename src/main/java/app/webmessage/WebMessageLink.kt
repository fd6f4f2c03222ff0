package app.webmessage

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a message that omits any of them still decodes.
 */
@Serializable
data class WebMessageLink(
    val href: String? = null,
    val origin: String? = null,
    val external: Boolean? = null
)
