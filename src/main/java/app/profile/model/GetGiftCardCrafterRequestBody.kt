package app.profile.model

import kotlinx.serialization.Serializable

/** The gift card service's body for the member's saved cards. */
@Serializable(with = GetGiftCardCrafterRequestBodySerializer::class)
data class GetGiftCardCrafterRequestBody(
    var sfccCustomerId: String? = null,
    var email: String? = null,
    var brand: String? = null,
)
