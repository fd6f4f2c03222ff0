/*
 * Serializable checkout step that holds optional pickup contact details and a form type.
 */
package app.checkout2

import checkout.pickupinfo.FormType
import checkout.pickupinfo.PickupContactDetails
import kotlinx.serialization.Serializable

@Serializable
internal data class LoyaltyPickupInformationForm(
    val pickupContactInfo: PickupContactDetails?,
    val formType: FormType
) : CheckoutStep
