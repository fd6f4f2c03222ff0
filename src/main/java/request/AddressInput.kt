package request

/** An address as a saved-address card hands it on when chosen, in the order the cards give its parts. */
data class AddressInput(
    val addressId: String,
    val address1: String,
    val address2: String,
    val city: String,
    val postalCode: String,
    val firstName: String,
    val fullName: String,
    val lastName: String,
    val phone: String,
    val countryCode: String,
    val stateCode: String,
    val preferred: Boolean,
)
