package basket.response

import kotlinx.serialization.Serializable

/**
 * The shopper customers service's customer record, as far as checkout reads it: the email, the saved addresses
 * and the saved payment instruments. Every field may be absent.
 */
@Serializable
internal data class CustomerResponse(
    val email: String? = null,
    val addresses: List<AddressItem> = emptyList(),
    val paymentInstruments: List<PaymentInstrumentApiModel> = emptyList(),
)
