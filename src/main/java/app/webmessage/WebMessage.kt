/*
 * Holds an optional link and optional data; both stay null when absent.
 */
package app.webmessage

import kotlinx.serialization.Serializable

@Serializable(with = WebMessageSerializer::class)
data class WebMessage(
    @JvmField val link: WebMessageLink? = null,
    @JvmField val data: WebMessageData? = null,
) {
    companion object
}
