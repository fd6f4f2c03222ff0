/*
 * Serializable error detail carrying optional suggested addresses as a single string, null by
 * default.
 */
package api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.accenture.ammp_networking.model.StatusDetails")
data class StatusDetails(
    val suggestedAddresses: String? = null
)
