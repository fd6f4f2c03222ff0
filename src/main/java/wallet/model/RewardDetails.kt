/*
 * Holds one reward's display fields and supplies, in constructor order, the element serializers
 * that a separate hand-written serializer reads and writes them with.
 */
package wallet.model

import app.content.model.ContentModuleImage
import app.content.model.ContentModuleImageSerializer
import app.content.model.ContentModuleLinkSerializer
import app.content.model.ContentModuleLink
import datetime.Timestamp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Encoding goes through RewardDetailsSerializer, not a generated one; the fixed SerialName keeps
 * the saved type name unchanged if the class moves.
 */
@Serializable(with = RewardDetailsSerializer::class)
@SerialName("com.dorsazo.bbw.repository.wallet.model.RewardDetails")
data class RewardDetails(
    val imageThumbnail: ContentModuleImage?,
    val barCode: String?,
    val title: String?,
    val bullet: String?,
    val onlineOfferCode:String?,
    val storeExpirationDate: Timestamp,
    val shopCta: ContentModuleLink?,
    val rewardType: ConfigHolder
) {
    /**
     * Array order must match constructor order; nullable fields get nullable serializers, while
     * storeExpirationDate and rewardType must be present.
     */
    companion object {
        /** The element serializers that the hand-written serializer takes from here (the channel at 7). */
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any?>> = arrayOf(
            ContentModuleImageSerializer.nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable, jo.TimestampSerializer,
            ContentModuleLinkSerializer.nullable, ConfigHolder.Companion.serializer(),
        ) as Array<KSerializer<Any?>>
    }
}
