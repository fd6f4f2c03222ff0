package address.form

import app.modal.ShippingAddressModel

/** The address's state or province, as the saved-address cards name it. */
val ShippingAddressModel.region: String get() = state
