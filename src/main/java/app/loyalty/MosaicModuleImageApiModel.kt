/*
 * Mosaic image payload: an optional link container plus optional title and body texts, each read
 * from snake_case keys.
 */
package app.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MosaicModuleImageApiModel(
    @SerialName("image_cta_link") var imageCtaLink: ModuleLinkContainerApiModel? = null,
    @SerialName("text_title") var textTitle: String? = null,
    @SerialName("text_body") var textBody: String? = null
) {
    companion object {
    }
}
