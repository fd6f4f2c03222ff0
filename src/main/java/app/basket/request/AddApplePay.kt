/*
 * Request body that adds an Apple Pay payment instrument to a basket.
 */
package app.basket.request

import app.basket.model.PaymentMethod
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * EncodeDefault makes paymentMethodId serialize even when it is left at its default.
 */
@Serializable
data class AddApplePay(
    @SerialName("c_customData") val applePayPaymentData: String,
    @EncodeDefault val paymentMethodId: PaymentMethod = PaymentMethod.APPLE_PAY,
) : AddPaymentInstrumentRequest()
