package app.checkout

import kotlinx.serialization.KSerializer

/** [GiftCardInfo]'s generated serializer, under the name the product's hand-written serializer reads it by. */
val GiftCardInfoSerializer: KSerializer<GiftCardInfo> = GiftCardInfo.serializer()
