/*
 * Holds customer profile fields, all nullable, with mustChangePassword defaulting to false rather
 * than null.
 */
package app.auth.model2

import kotlinx.serialization.Serializable

@Serializable
data class SlasCustomerApiModel(
   var customerId: String? = null,
   var email: String? = null,
   var firstName: String? = null,
   var lastName: String? = null,
   var loyaltyID: String? = null,
   var birthday: String? = null,
   var phoneHome: String? = null,
   var loyaltyPostalCode: String? = null,
   var mustChangePassword: Boolean? = false
)
