/*
 * Holds one snapshot of the create-account form: each entered text value sits beside a nullable
 * ErrorMessage for that field, plus a password-masking flag and a prepopulated email. All fields
 * are required vals with no defaults, so each change builds a new instance, typically through the
 * generated copy.
 */
package app.demo

import app.component.base.ErrorMessage

/**
 * Only toString is overridden: it prints password and createPassword as "****" but shows email,
 * phone, birthday and zip code as entered. The generated equals, hashCode and componentN functions
 * still use the real password values.
 */
data class CreateAccountState(
    val prepopulateEmail: String,

    val password: String ,

    val isPasswordMasked: Boolean ,

    val emailAddress:String,

    val emailAddressMessage: ErrorMessage? ,

    val firstName: String ,

    val firstNameInvalidErrorMessage: ErrorMessage? ,

    val lastName: String ,

    val lastNameInvalidErrorMessage: ErrorMessage? ,

    val phoneNumber: String,

    val phoneNumberInvalidErrorMessage: ErrorMessage? ,

    val birthday: String ,

    val birthdayErrorMessage: ErrorMessage? ,

    val zipCodeErrorMessage: ErrorMessage? ,

    val zipCode: String ,

    val createPasswordErrorMessage: ErrorMessage? ,

    val createPassword: String ,


    val userPrePopulatedEmailErrorMessage: ErrorMessage?
) {
    // Printed under the short name "State".
    override fun toString(): String =
        "State(prepopulateEmail=$prepopulateEmail, password=****, isPasswordMasked=$isPasswordMasked" +
            ", emailAddress=$emailAddress, emailAddressMessage=$emailAddressMessage, firstName=$firstName" +
            ", firstNameInvalidErrorMessage=$firstNameInvalidErrorMessage, lastName=$lastName" +
            ", lastNameInvalidErrorMessage=$lastNameInvalidErrorMessage, phoneNumber=$phoneNumber" +
            ", phoneNumberInvalidErrorMessage=$phoneNumberInvalidErrorMessage, birthday=$birthday" +
            ", birthdayErrorMessage=$birthdayErrorMessage, zipCodeErrorMessage=$zipCodeErrorMessage" +
            ", zipCode=$zipCode, createPasswordErrorMessage=$createPasswordErrorMessage" +
            ", createPassword=****, userPrePopulatedEmailErrorMessage=$userPrePopulatedEmailErrorMessage)"
}
