package basket.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The address a shipment goes to, as the server sends it (the same keys as BillingAddress).
 */
@Serializable
data class ShippingAddress(
    val id: String? = null,
    val fullName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val countryCode: String? = null,
    val phone: String? = null,
    val postalCode: String? = null,
    val stateCode: String? = null,
)

/** The serializer ShipmentSerializer reads and writes a shipment's address with. */
internal val ShippingAddressSerializer: KSerializer<ShippingAddress> get() = ShippingAddress.serializer()
