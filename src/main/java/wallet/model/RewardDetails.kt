package wallet.model

import app.content.model.ContentModuleImage
import app.content.model.ContentModuleLink
import datetime.Timestamp
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the encoded form independent of this package; changing it breaks
 * existing data. Only storeExpirationDate and rewardType reject null.
 */
@Serializable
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
)
