package wallet.model

import app.content.model.ContentModuleCTA
import app.content.model.ContentModuleImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
