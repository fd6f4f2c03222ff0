/*
 * Holds an image's alt text and its link, carried under the keys alt and link.
 */
package app.model.serializers2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlasProductImageApiModel(
    @SerialName("alt")
    var alt: String? = null,

    @SerialName("link")
    var disBaseLink: String? = null,
)
