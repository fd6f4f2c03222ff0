/*
 * Serializable model whose four fields all default to null, so each absent key decodes as null,
 * including the Float price.
 */
package app.basket.confirmation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderShippingMethod(

    @SerialName("description")
    val description: String? = null,

    @SerialName("id")
    val id: String? = null,

    @SerialName("name")
    val name: String? = null,

    @SerialName("price")
    val price: Float? = null

)
