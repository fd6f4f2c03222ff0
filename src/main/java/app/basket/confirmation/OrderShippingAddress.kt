/*
 * Serializable shipping-address model whose ten string fields are all nullable and default to
 * null, so input missing any key still decodes.
 */
package app.basket.confirmation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire key for each field comes from its SerialName, so renaming a property keeps its key.
 */
@Serializable
data class OrderShippingAddress(

    @SerialName("address1")
    val address1: String? = null,

    @SerialName("city")
    val city: String? = null,

    @SerialName("countryCode")
    val countryCode: String? = null,

    @SerialName("firstName")
    val firstName: String? = null,

    @SerialName("fullName")
    val fullName: String? = null,

    @SerialName("id")
    val id: String? = null,

    @SerialName("lastName")
    val lastName: String? = null,

    @SerialName("phone")
    val phone: String? = null,

    @SerialName("postalCode")
    val postalCode: String? = null,

    @SerialName("stateCode")
    val stateCode: String? = null

)
