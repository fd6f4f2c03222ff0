package address.form

import app.modal.ShippingAddressModel

/** The address's state or province, as the saved-address cards name it. */
val ShippingAddressModel.region: String get() = state

/** The shopper's choice between the suggested and the entered address, as the address check's sheet remembers it. */
typealias AddressSuggestionType = address.AddressChoice
