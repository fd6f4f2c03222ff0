package app.basket.confirmation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The customer an order was placed for, as the order service answers it. */
@Serializable
data class CustomerInfo(
    val email: String = "",
)

/** The serializer that the order's serializer reads the customer with. */
val CustomerInfoSerializer: KSerializer<CustomerInfo> get() = CustomerInfo.serializer()
