package app.checkout2

import kotlinx.serialization.Serializable
import app.modal.ShippingAddressModel
import serialization.lazy.LazySerializable
import app.serialization.lazy.NoSerializer

@Serializable
data class GuestShippingAddress(
    val shippingAddressModel: ShippingAddressModel?,
    val formType: LazySerializable
): CheckoutStep {

      /**
       * Lets callers omit the form type, which then defaults to NoSerializer.
       */
      constructor(shippingAddressModel : ShippingAddressModel?) :
           this(shippingAddressModel, NoSerializer)
}
