/*
 * Immutable billing address with eight required string fields, encoded and decoded by
 * BillingAddressSerializer.
 */
package app.checkout2

import kotlinx.serialization.Serializable

@Serializable(BillingAddressSerializer::class)
public data class BillingAddress(
    val firstName: String,
    val lastName: String,
    val addressLine1: String,
    val addressLine2: String,
    val country: String,
    val city: String,
    val zipCode: String,
    val state: String,
) {
    public companion object
}
