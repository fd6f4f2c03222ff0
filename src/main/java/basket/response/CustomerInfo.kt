package basket.response

import kotlinx.serialization.Serializable

/**
 * The customer a basket belongs to, as the server sends it.
 */
@Serializable
data class CustomerInfo(
    val id: String? = null,
    val email: String? = null,
)
