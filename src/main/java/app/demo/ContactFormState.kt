/*
 * Immutable snapshot of a contact form in which each text field sits beside a nullable error
 * message, alongside loading, consent and overall validity flags. As a data class it is updated
 * through copy, and equality compares every constructor field.
 */
package app.demo

import app.component.base.ErrorMessage

data class ContactFormState(
	val isLoading: Boolean,

	val isConsentCheckboxChecked: Boolean,

	val email: String,
	val emailAddressErrorMessage: ErrorMessage?,

	val firstName: String,
	val firstNameInvalidErrorMessage: ErrorMessage?,

	val lastName: String,
	val lastNameInvalidErrorMessage: ErrorMessage?,

	val phoneNumber: String,
	val phoneNumberInvalidErrorMessage: ErrorMessage?,

	val zipCodeErrorMessage: ErrorMessage?,
	val zipCode: String,

	val isFormValid: Boolean?
) {
	/**
	 * This is written by hand so the printed label reads State rather than the class name, which
	 * means any field added to the constructor must also be added here or it will not appear in
	 * the output.
	 */
	override fun toString(): String =
		"State(isLoading=$isLoading, isConsentCheckboxChecked=$isConsentCheckboxChecked, email=$email, " +
			"emailAddressErrorMessage=$emailAddressErrorMessage, firstName=$firstName, " +
			"firstNameInvalidErrorMessage=$firstNameInvalidErrorMessage, lastName=$lastName, " +
			"lastNameInvalidErrorMessage=$lastNameInvalidErrorMessage, phoneNumber=$phoneNumber, " +
			"phoneNumberInvalidErrorMessage=$phoneNumberInvalidErrorMessage, " +
			"zipCodeErrorMessage=$zipCodeErrorMessage, zipCode=$zipCode, isFormValid=$isFormValid)"
}
