/*
 * Holds a state's code and its name as one serializable value.
 */
package app.checkout2

import kotlinx.serialization.Serializable

@Serializable
data class AddressState(
    val code: String,
    val stateName: String
)
