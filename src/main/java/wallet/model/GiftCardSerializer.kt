package wallet.model

import kotlinx.serialization.KSerializer

/**
 * The gift card serializer under the name its callers use (GiftCardCompanion, GiftCardDetailPage).
 */
object GiftCardSerializer : KSerializer<GiftCard> by GiftCard.serializer()
