/*
 * Holds the pickup person's first and last names; either may be null.
 */
package app.basket.request

import kotlinx.serialization.Serializable

@Serializable(with = UpdatePickupContactRequestSerializer::class)
data class UpdatePickupContactRequest(
    val pickupPersonFirstName: String?,
    val pickupPersonLastName: String?,
)
