/*
 * Holds an offer request's five fields; the secondary constructor needs only email and loyaltyId
 * and fixes brand, isNewAuth = false and channelType.
 */
package app.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class OfferRequestBody(
    val brand: String,
    val email: String,
    val loyaltyId: String,
    val isNewAuth: Boolean,
    val channelType: String
) {
    constructor(
        email: String,
        loyaltyId: String
    ) : this (
        brand = "BBW",
        email = email,
        loyaltyId = loyaltyId,
        isNewAuth = false,
        channelType = "Mobile"
    )
}
