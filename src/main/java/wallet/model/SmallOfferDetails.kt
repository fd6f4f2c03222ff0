@file:UseSerializers(ChannelTypeSerializer::class)
package wallet.model

import app.content.model.ContentModuleCTA
import app.content.model.ContentModuleImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * The serial name is fixed regardless of package, so changing it breaks stored data. Only
 * channelType rejects null.
 */
@Serializable
@SerialName("com.dorsazo.bbw.repository.wallet.model.SmallOfferDetails")
data class SmallOfferDetails(
    val imageThumbnail: ContentModuleImage?,
    val ctaLink: ContentModuleCTA?,
    val ctaButtonText: String?,
    val barCode: String?,
    val title: String?,
    val bullet: String?,
    val onlineOfferCode: String?,
    val channelType: ConfigHolder
)

/** The offer details' serializer, under the name the offer's serializer uses. */
object SmallOfferDetailsSerializer : kotlinx.serialization.KSerializer<SmallOfferDetails> by SmallOfferDetails.serializer()

/** The offer channel's serializer: ConfigHolder's own sealed one, under its saved names. */
@Suppress("UNCHECKED_CAST")
internal object ChannelTypeSerializer :
    kotlinx.serialization.KSerializer<ConfigHolder> by (ConfigHolder.Companion.serializer() as kotlinx.serialization.KSerializer<ConfigHolder>)
