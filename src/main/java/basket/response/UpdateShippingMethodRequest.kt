package basket.response

import kotlinx.serialization.Serializable

/** The body that sets a shipment's shipping method: the method's id, sent under the key `id`. */
@Serializable(with = UpdateShippingMethodRequestSerializer::class)
data class UpdateShippingMethodRequest(val shippingMethodId: String? = null) {
    /** As [UpdateShippingMethodRequestSerializer] reads it: [seen] marks whether the key was there. */
    constructor(seen: Int, shippingMethodId: String?) : this(shippingMethodId)
}
