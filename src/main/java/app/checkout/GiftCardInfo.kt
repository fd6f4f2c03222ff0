/*
 * Serializable gift card details, serialized under a fixed serial name rather than the class name.
 */
package app.checkout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.repository.models.GiftCardInfo")
data class GiftCardInfo(
    val giftCardType: VideoItem,
)
