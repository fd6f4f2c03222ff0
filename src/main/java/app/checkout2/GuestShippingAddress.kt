package app.checkout2

import kotlinx.serialization.Serializable
import app.modal.ShippingAddressModel
import serialization.lazy.LazySerializable

@Serializable
data class GuestShippingAddress(
    val shippingAddressModel: ShippingAddressModel?,
    val formType: LazySerializable
): CheckoutStep {

      /**
       * Lets callers omit the form type, which then defaults to LazySerializable.EMPTY.
       */
      constructor(shippingAddressModel : ShippingAddressModel?) :
           this(shippingAddressModel, LazySerializable.EMPTY)
}
