/*
 * Holds a today deal's display fields; every field is nullable, and ctaLink is a plain string
 * rather than a link model.
 */
package wallet.model

import app.content.model.ContentModuleImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.repository.wallet.model.TodayDealDetails")
data class TodayDealDetails(
    val image: ContentModuleImage?,
    val ctaLink: String?,
    val ctaButtonText: String?,
    val termsTitle: String?,
    val termsBody: String?
)
