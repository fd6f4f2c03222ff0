package app.basket.model

import kotlinx.serialization.Serializable

/** Card brand of a payment instrument; [value] is the name the server and the card form use. */
@Serializable
enum class PaymentCardType(val value: String) {
    VISA("Visa"),
    MASTER_CARD("Master Card"),
    AMERICAN_EXPRESS("Amex"),
    DISCOVER("Discover"),
    PAYPAL("PayPal"),
    GIFT_CARD("Gift Card"),
    UNKNOWN("");

    companion object {
        /** The type whose value matches [value] ignoring case, else UNKNOWN. */
        fun fromValue(value: String?): PaymentCardType =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
