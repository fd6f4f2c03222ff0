/*
 * Holds one postal address plus the recipient's name and phone, all as non-null strings.
 */
package app.basket.model

data class AddressData(
    val address1: String,
    val address2: String,
    val city: String,
    val countryCode: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val postalCode: String,
    val stateCode: String
)
