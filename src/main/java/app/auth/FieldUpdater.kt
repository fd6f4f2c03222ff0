/*
 * Builds functions that write one validation error into one field of a form state and return a
 * copy, leaving the input unchanged. The constructor fixes the error and a numeric kind. Each
 * invoke call casts its argument to the state type that kind expects, then calls that type's copy
 * with only the matching error field replaced. Callers must pair each kind with its state type, or
 * the cast fails at runtime. A null error clears the field instead of setting it.
 */
package app.auth

import app.account2.EnrollmentFormState
import app.checkout2.BillingAddressState
import app.checkout2.PickupContactInformationState
import app.checkout2.State
import app.checkout3.OnboardingState
import app.component.base.Failure
import app.demo.ContactFormState
import app.demo.CreateAccountState

// Copies a form state with the given error message; kind selects the state type and the field.
class FieldUpdater(val error: Failure?, val kind: Int) : Function1<Any, Any> {
    /**
     * The dispatch depends only on kind. Since p1 and the result are typed Any, one class can
     * serve many unrelated state types, and the caller must treat the result accordingly.
     */
    override fun invoke(p1: Any): Any =
        when (kind) {
            // Kind 0 is the only branch that also forces isFormValid to false, so it marks the
            // form invalid even when error is null.
            0 -> (p1 as PasswordState).copy(
                passwordInvalidErrorMessage = error,
                isFormValid = false
            )
            // Kinds 1 to 7 each target a different error field of BillingAddressState, and kinds
            // 10 to 16 set the same set of fields on State.
            1 -> (p1 as BillingAddressState).copy(
                cityInvalidErrorMessage = error
            )
            2 -> (p1 as BillingAddressState).copy(
                countryCodeInvalidErrorMessage = error
            )
            3 -> (p1 as BillingAddressState).copy(
                firstNameInvalidErrorMessage = error
            )
            4 -> (p1 as BillingAddressState).copy(
                addressLine1InvalidErrorMessage = error
            )
            5 -> (p1 as BillingAddressState).copy(
                zipCodeErrorMessage = error
            )
            6 -> (p1 as BillingAddressState).copy(
                lastNameInvalidErrorMessage = error
            )
            7 -> (p1 as BillingAddressState).copy(
                addressLine2InvalidErrorMessage = error
            )
            // Kinds 8 and 9 touch only the two name errors of PickupContactInformationState.
            8 -> (p1 as PickupContactInformationState).copy(
                firstNameInvalidErrorMessage = error,
            )
            9 -> (p1 as PickupContactInformationState).copy(
                lastNameInvalidErrorMessage = error,
            )
            10 -> (p1 as State).copy(
                firstNameInvalidErrorMessage = error,
            )
            11 -> (p1 as State).copy(
                lastNameInvalidErrorMessage = error,
            )
            12 -> (p1 as State).copy(
                countryCodeInvalidErrorMessage = error
            )
            13 -> (p1 as State).copy(
                addressLine2InvalidErrorMessage = error
            )
            14 -> (p1 as State).copy(
                zipCodeErrorMessage = error
            )
            15 -> (p1 as State).copy(
                addressLine1InvalidErrorMessage = error
            )
            16 -> (p1 as State).copy(
                cityInvalidErrorMessage = error
            )
            17 -> (p1 as EnrollmentFormState).copy(
                firstNameInvalidErrorMessage = error
            )
            18 -> (p1 as EnrollmentFormState).copy(
                lastNameInvalidErrorMessage = error
            )
            // Kind 19 sets prePopulatedErrorMessage rather than a per-field invalid message.
            19 -> (p1 as EnrollmentFormState).copy(
                prePopulatedErrorMessage = error
            )
            20 -> (p1 as OnboardingState).copy(
                firstNameInvalidErrorMessage = error,
            )
            21 -> (p1 as OnboardingState).copy(
                lastNameInvalidErrorMessage = error,
            )
            22 -> (p1 as OnboardingState).copy(
                passwordInvalidErrorMessage = error,
            )
            // Kinds 23 and 24 set the password and email messages on CreateAccountState.
            23 -> (p1 as CreateAccountState).copy(
                createPasswordErrorMessage = error
            )
            24 -> (p1 as CreateAccountState).copy(
                emailAddressMessage = error
            )
            else -> (p1 as ContactFormState).copy(
                firstNameInvalidErrorMessage = error
            )
        }
}
