/*
 * Holds promotion texts, a price as dollar and cent integers, a percent discount and a link.
 */
package bottomnavigation.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only link has a default value, so decoded input may omit it.
 */
@Serializable
@SerialName("com.dorsazo.bbw.repository.bff.bottomNavigation.models.Promotion")
data class Promotion(
    val promotionHeadline: String?,
    val urgency: String?,
    val formHeadline: String?,
    val type: String?,
    val dollarPrice: Int?,
    val centPrice: Int?,
    val percentOffDiscount: Int?,
    val link: Link? = null
){
    companion object
}
