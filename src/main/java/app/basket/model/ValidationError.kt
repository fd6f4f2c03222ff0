package app.basket.model

import kotlinx.serialization.Serializable

/** Why a gift card line can't be checked out as it stands. */
@Serializable
enum class ValidationError {
    OTHER_MISSING_DATA,
    NO_EMAIL_FOR_VIRTUAL_GIFT_CARD,
}

/** The name GiftCardDetails gives [ValidationError]. */
typealias GiftCardDetailsError = ValidationError
