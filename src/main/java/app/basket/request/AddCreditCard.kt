/*
 * Request body that adds a credit card as a payment instrument. AddCreditCardSerializer reads and
 * writes it, and paymentMethodId defaults to CREDIT_CARD when the input omits it.
 */
package app.basket.request

import app.basket.model.PaymentMethod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AddCreditCardSerializer::class)
public data class AddCreditCard(
    val paymentCard: PaymentInstrumentCreditCard,
    val paymentMethodId: PaymentMethod = PaymentMethod.CREDIT_CARD,
) : AddPaymentInstrumentRequest() {
    companion object {
        // Serializers by element index; null where the serializer is fixed.
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, PaymentMethod.serializer())
    }
}
