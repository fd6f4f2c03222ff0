/*
 * Serializable error body with a textual status code, a status message and optional StatusDetails,
 * each null when absent.
 */
package api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.accenture.ammp_networking.model.ApiErrorDTO")
@Suppress("unused")
data class ApiErrorDTO(
    val statusCode: String? = null,
    val statusMessage: String? = null,
    val statusDetails: StatusDetails? = null
)
