package app.basket.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How a basket is paid; [value] is the payment method id the basket service uses (sent and read as that id). */
@Serializable
enum class PaymentMethod(val value: String) {
    @SerialName("CREDIT_CARD") CREDIT_CARD("CREDIT_CARD"),
    @SerialName("GIFT_CERTIFICATE") GIFT_CARD("GIFT_CERTIFICATE"),
    @SerialName("DW_APPLE_PAY") APPLE_PAY("DW_APPLE_PAY"),
    @SerialName("PayPal") PAYPAL("PayPal"),
    @SerialName("UNKNOWN") UNKNOWN(""),
}
