/*
 * Holds six mutable, nullable request fields that default to null, so an empty instance can be
 * filled in afterwards.
 */
package app.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class SaveGiftCardCrafterRequestBody(
    var sfccCustomerId: String? = null,
    var email: String? = null,
    var brand: String? = null,
    var cardNumber: String? = null,
    var pinNumber: String? = null,
    var currency: String? = null
)
