package app.checkout

import kotlinx.serialization.Serializable

/** A gift card's kind, as [GiftCardInfo] holds it: electronic (sent by email) or physical. */
@Serializable
enum class VideoItem {
    ELECTRONIC,
    PHYSICAL,
}
