/*
 * Immutable pickup-contact form state: who picks up, the entered names with their error messages,
 * and validity and loading flags.
 */
package app.checkout2

import app.basket.model.PickupPersonType
import app.component.base.ErrorMessage

data class PickupContactInformationState(
    val pickupPersonType: PickupPersonType,
    val firstNameMessage: ErrorMessage?,
    val lastNameMessage: ErrorMessage?,
    val isFormValid: Boolean,
    val isLoading: Boolean,
    val firstName: String,
    val firstNameInvalidErrorMessage: ErrorMessage?,
    val lastName: String,
    val lastNameInvalidErrorMessage: ErrorMessage?
)
