/*
 * Billing address with eleven optional String fields, each null when absent;
 * BillingAddressSerializer reads and writes it, using the property names as keys.
 */
package basket.response

import kotlinx.serialization.Serializable

@Serializable(with = BillingAddressSerializer::class)
data class BillingAddress(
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
    val stateCode: String? = null
) {
    companion object
}
