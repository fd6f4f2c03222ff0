/*
 * Holds one optional promotion callout message under the key calloutMsg.
 */
package app.model.serializers2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlasProductPromotionApiModel(
    @SerialName("calloutMsg")
    var calloutMsg: String? = null,
)
