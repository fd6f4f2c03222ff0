/*
 * Request body that adds a credit card together with an encrypted CVV.
 * AddEncryptedCreditCardSerializer handles its wire form, and paymentMethodId defaults to
 * CREDIT_CARD.
 */
package app.basket.request

import app.basket.model.PaymentMethod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AddEncryptedCreditCardSerializer::class)
data class AddEncryptedCreditCard(
    val paymentCard: PaymentInstrumentCreditCard,
    val paymentMethodId: PaymentMethod = PaymentMethod.CREDIT_CARD,
    val encryptedCvv: String,
) : AddPaymentInstrumentRequest() {
    /**
     * Index 2 is null because encryptedCvv is written as a plain string element.
     */
    companion object {
        // Serializers by element index; null where the serializer is fixed.
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, PaymentMethod.serializer(), null)
    }
}
