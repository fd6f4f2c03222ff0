/*
 * Immutable snapshot of an address form: most inputs pair a text value with a nullable error
 * message, alongside loading, form validity and suggested-address data from the address check.
 */
package app.checkout2

import app.component.base.ErrorMessage
import shipping.SuggestedAddress

/**
 * isFormValid is nullable, so a form can be in a third state that is neither valid nor invalid;
 * Initial starts it at null.
 */
data class State(
    val firstName: String,
    val firstNameInvalidErrorMessage: ErrorMessage?,
    val lastName: String,
    val lastNameInvalidErrorMessage: ErrorMessage?,
    val phoneNumber: String,
    val phoneNumberInvalidErrorMessage: ErrorMessage?,
    val addressLine1: String,
    val addressLine1InvalidErrorMessage: ErrorMessage?,
    val addressLine2: String,
    val addressLine2InvalidErrorMessage: ErrorMessage?,
    val city: String,
    val country: String,
    val state: String,
    val cityInvalidErrorMessage: ErrorMessage?,
    val zipCode: String,
    val zipCodeErrorMessage: ErrorMessage?,
    val isLoading: Boolean,
    val countryCode: String,
    val countryCodeInvalidErrorMessage: ErrorMessage?,
    val stateCode: String,
    val stateCodeInvalidErrorMessage: ErrorMessage?,
    val suggestedAddress:String,
    val showSuggestedAddressBottomSheet:Boolean,
    val suggestedAddressFormatted:String,
    val originalAddressFormatted:String,
    val suggestedAddressFromAPI:SuggestedAddress,
    val isFormValid:Boolean?,
    /** Whether the address check suggested another address for this form. */
    val hasSuggestedAddress: Boolean = false,
) {
    /**
     * Initial passes every argument by position, so reordering or inserting constructor parameters
     * of the same type moves values into the wrong fields without a compile error;
     * hasSuggestedAddress is left out and takes its default, false.
     */
    companion object {
        /** An empty address form, where the form's events start ([AccountComponent.events]). */
        val Initial = State(
            "", null, "", null, "", null, "", null, "", null, "", "", "", null, "", null, false, "", null, "", null,
            "", false, "", "", SuggestedAddress(), null,
        )
    }
}
