/*
 * Payment instrument data with nullable fields that default to null. PaymentInstrumentsSerializer
 * encodes and decodes it, and its descriptor supplies the c_GCNumber and c_encryptedCVV keys.
 */
package basket.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PaymentInstrumentsSerializer::class)
data class PaymentInstruments(
    val amount: Double? = null,
    val paymentCard: PaymentCard? = null,
    val paymentInstrumentId: String? = null,
    val paymentMethodId: String? = null,
    @SerialName("c_GCNumber")
    val gcNumber: String? = null,
    @SerialName("c_encryptedCVV")
    val encryptedCvv: String? = null
)
