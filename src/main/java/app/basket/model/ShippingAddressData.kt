package app.basket.model

import kotlinx.serialization.Serializable

/**
 * isComplete leaves out fullName and address2, so either may be empty; every other field checked
 * must hold at least one character.
 */
@Serializable
data class ShippingAddressData(
    val isSelected: Boolean,
    val fullName: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val address: String,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val country: String,
) {

    /**
     * This method checks that the required fields in the basket's address object are not empty.
     */
    fun isComplete(): Boolean =
        listOf(firstName, lastName, phoneNumber, address, address1, city, country, state, zipCode)
            .all { it.isNotEmpty() }
}
