/*
 * Reveal animation payload: an optional animation type string and an optional overlay image read
 * from the key image.
 */
package app.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RevealAnimationApiModel(
    @SerialName("animationType") var animationType: String? = null,
    @SerialName("image") var overlayImage: ModuleImageApiModel? = null
) {
    companion object {
    }
}
