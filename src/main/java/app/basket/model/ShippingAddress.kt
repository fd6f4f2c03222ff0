/*
 * Address record where address1 and address2 are non-null and every other field, including id, may
 * be null.
 */
package app.basket.model

data class ShippingAddress(
    val address1: String,
    val address2: String,
    val city: String?,
    val countryCode: String?,
    val firstName: String?,
    val fullName: String?,
    val id: String?,
    val lastName: String?,
    val phone: String?,
    val postalCode: String?,
    val stateCode: String?
)
