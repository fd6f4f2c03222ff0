/*
 * Describes a basket discount callout, a message plus details, decoded from JSON where either key
 * may be absent.
 */
package basket.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.repository.basket.network.model.response.ApproachingDiscountCallout")
data class ApproachingDiscountCallout(
    val calloutMsg: String? = null,
    val details: String? = null
)
