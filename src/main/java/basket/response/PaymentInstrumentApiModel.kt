/*
 * Payment instrument model with a plugin-generated serializer. @SerialName maps paymentCardData to
 * the key paymentCard and defaultCard to c_DefaultCard.
 */
package basket.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentInstrumentApiModel(
    @SerialName("paymentCard")

    val paymentCardData: PaymentCardApiModel? = null,
    val paymentInstrumentId: String? = null,
    val paymentMethodId: String? = null,
    @SerialName("c_DefaultCard")
    val defaultCard: Boolean? = null
)
