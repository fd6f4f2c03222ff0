package app.modal

import kotlinx.serialization.Serializable

/**
 *  Create a data class for shipping address
 *
 **/


@Serializable(with = ShippingAddressModelSerializer::class)
data class ShippingAddressModel(
    var firstName: String,
    var lastName: String,
    var email: String,
    var phoneNumber: String,
    var addressLine1: String,
    var addressLine2: String,
    var country: String,
    var city: String,
    var zipCode: String,
    var state: String,
    var preferred: Boolean
)
