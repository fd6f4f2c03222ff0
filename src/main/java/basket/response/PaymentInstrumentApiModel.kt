package basket.response

import kotlinx.serialization.Serializable

/**
 * Every field is optional and defaults to null, so any subset may be absent.
 */
@Serializable
internal data class PaymentInstrumentApiModel(
    val paymentCardData: PaymentCardApiModel? = null,
    val paymentInstrumentId: String? = null,
    val paymentMethodId: String? = null,
    val defaultCard: Boolean? = null
)
