package checkout

/** An address form's state as its screen remembers it: the [details] of the address entered. */
data class AddressFormState(val details: String)
