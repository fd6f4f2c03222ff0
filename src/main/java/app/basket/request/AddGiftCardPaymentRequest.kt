/*
 * Request body for adding a gift card payment. The recaptcha token and platform use c_-prefixed
 * wire names, and the payment method defaults to GIFT_CARD.
 */
package app.basket.request

import app.basket.model.PaymentMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddGiftCardPaymentRequest(
    @SerialName("c_recaptcha_token")

    val recaptchaToken: String,
    @SerialName("c_platform")
    val platform: String,
    val giftCertificateCode: String,
    val paymentCard: PaymentInstrumentGiftCard,
    val paymentMethodId: PaymentMethod = PaymentMethod.GIFT_CARD
) : AddPaymentInstrumentRequest()
