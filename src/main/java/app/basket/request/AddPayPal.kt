package app.basket.request

import app.basket.model.PaymentMethod
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** PayPal as the basket's payment ([PaymentMethod.PAYPAL], which the basket's payment summary shows): the token of the checkout that PayPal approved. */
@Serializable
data class AddPayPal(
    @SerialName("c_paypalToken") val token: String,
    @EncodeDefault val paymentMethodId: PaymentMethod = PaymentMethod.PAYPAL,
) : AddPaymentInstrumentRequest()
