/*
 * Holds one address from a basket response. Every field is nullable and defaults to null, and
 * AddressItemSerializer encodes and decodes it.
 */
package basket.response

import kotlinx.serialization.Serializable

@Serializable(with = AddressItemSerializer::class)
internal data class AddressItem(
    val address1: String? = null,
    val address2: String? = null,
    val addressId: String? = null,
    val city: String? = null,
    val countryCode: String? = null,
    val firstName: String? = null,
    val fullName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val postalCode: String? = null,
    val preferred: Boolean? = null,
    val stateCode: String? = null
)
