/*
 * A serializable holder for a payment id string that stays mutable after creation.
 */
package app.checkout2

import kotlinx.serialization.Serializable

@Serializable
data class SelectedPaymentId(
    var id: String
)
