/*
 * Wraps the list of shipping options and the id of the default one, both nullable; elements absent
 * from the input become null instead of raising an error.
 */
package app.checkout.shippingmethod

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable(with = ShippingMethodsResponseSerializer::class)
data class ShippingMethodsResponse(
    val shippingMethods: List<ShippingMethod?>?,
    val defaultShippingMethodId: String?,
) {
    // Elements whose bit is not set in seen1 were absent from the input and stay null.
    constructor(seen1: Int, shippingMethods: List<ShippingMethod?>?, defaultShippingMethodId: String?) : this(
        if (seen1 and 1 == 0) null else shippingMethods,
        if (seen1 and 2 == 0) null else defaultShippingMethodId,
    )

    companion object {
        // Slot 0 serializes a list whose items may each be null; slot 1 is null because the
        // serializer builds the string one directly.
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(ShippingMethodSerializer.nullable),
            null,
        )
    }
}
