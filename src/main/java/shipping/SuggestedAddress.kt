/*
 * Serializable suggested address of seven strings under a fixed serial name; the extra constructor
 * builds one without arguments.
 */
package shipping

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorsazo.bbw.repository.shipping.SuggestedAddress")
data class SuggestedAddress(
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    val country: String,
    val postal: String,
    val formattedAddress: String
) {
    constructor() : this("", "", "", "", "", "", "")
}
