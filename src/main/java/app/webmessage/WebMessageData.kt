/*
 * Carries an optional page id, null when absent or unset.
 */
package app.webmessage

import kotlinx.serialization.Serializable

@Serializable(with = WebMessageDataSerializer::class)
data class WebMessageData(
    @JvmField val pageId: String? = null,
){
    companion object
}
