/*
 * Serializable holder for a link's href, origin and external flag, each optional.
 */
package app.webmessage

import kotlinx.serialization.Serializable

@Serializable
data class WebMessageLink(
    @JvmField val href: String? = null,
    @JvmField val origin: String? = null,
    @JvmField val external: Boolean? = null
)
