/*
 * Holds one optional price, carried under the key usdListPrices.
 */
package app.model.serializers2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SlasProductPricesApiModel(
    @SerialName("usdListPrices")
    var originalPrice: Double? = null
)
