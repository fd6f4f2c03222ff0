package app.profile.model

import kotlinx.serialization.Serializable

/** The gift card service's body for taking a card out of the member's wallet. */
@Serializable(with = RemoveGiftCardCrafterRequestBodySerializer::class)
data class RemoveGiftCardCrafterRequestBody(
    var sfccCustomerId: String? = null,
    var email: String? = null,
    var brand: String? = null,
    var cardNumber: String? = null,
)
