/*
 * Applies create-account form edits to a CreateAccountComponent. Most update methods copy the
 * CreateAccountState held in locationModal with one field changed, using updateState. After
 * storing the new text, the password and zip-code updates call validateForm and formatZipCode, so
 * these run once per edit. The phone update and commandClick also read the current state through
 * noInternetModal.value.
 */
package app.demo

import app.component.base.Failure
import app.component.base.LocalizedString
import app.input.PointerOffset
import com.arkivanov.decompose.value.MutableValue

@Suppress(
    "CyclomaticComplexMethod",
    "LongMethod",
    "CognitiveComplexity",
)
/**
 * Holds no state of its own: every method acts through viewModel, except shot and bundle, which
 * only return modified copies.
 */
class StateActionHandler(
    private val viewModel: CreateAccountComponent,
) {

    fun updatePhoneNumberScreenState(enteredPhone: String) {
        (viewModel.locationModal as MutableValue<CreateAccountState>).updateState { it.copy(phoneNumber = enteredPhone) }

        val maxPhoneNumberLength = 10
        // Only digits count toward the limit, so spaces and punctuation never trigger trimming.
        val maxDigitsExceeded = enteredPhone.count { it.isDigit() } > maxPhoneNumberLength

        // Too many digits: keep only the first ten digits of the stored number.
        if (maxDigitsExceeded) {
            val currentPhoneNumber = viewModel.noInternetModal.value.phoneNumber
            // Example: "(555) 123-45678" filters to "55512345678" (11 digits) and is cut to
            // "5551234567"; formatting characters are dropped in both branches.
            val digitsOnly = currentPhoneNumber.filter { it.isDigit() }.let {
                if (it.length > maxPhoneNumberLength) {
                    it.substring(startIndex = 0, endIndex = maxPhoneNumberLength)
                } else {
                    it
                }
            }

            viewModel.locationModal.updateState { it.copy(phoneNumber = digitsOnly) }
        }
    }

    fun updatePasswordTextState(newPassword: String) {
        viewModel.locationModal.updateState { it.copy(passwordText = newPassword) }
        viewModel.validateForm()
    }

    fun updateConfirmTextState(confirmText: String) {
        viewModel.locationModal.updateState { it.copy(confirmText = confirmText) }
    }

    fun updateFirstNameTextField(firstName: String) {
        viewModel.locationModal.updateState { it.copy(firstNameTextField = firstName) }
    }

    fun updateLastNameTextField(lastName: String) {
        viewModel.locationModal.updateState { it.copy(lastNameTextField = lastName) }
    }

    fun updateEmailTextField(email: String) {
        viewModel.locationModal.updateState { it.copy(emailTextField = email) }
    }

    fun updateZipCodeState(zipCode: String) {
        viewModel.locationModal.updateState { it.copy(zipCodeTextField = zipCode) }
        viewModel.formatZipCode()
    }

    /**
     * Neither shot nor bundle writes to the component; the caller must store the returned copy.
     */
    fun shot(state: CreateAccountState): CreateAccountState =
        state.copy(firstNameInvalidErrorMessage = Failure(LocalizedString.raw("")))

    fun bundle(state: CreateAccountState): CreateAccountState =
        state.copy(lastNameInvalidErrorMessage = Failure(LocalizedString.raw("")))

    /**
     * Sets confirmPasswordErrorText on the stored state to a Failure wrapping an empty raw string.
     */
    fun updateErrorText(value: PointerOffset) {
        viewModel.locationModal.updateState { state ->
            state.copy(confirmPasswordErrorText = Failure(LocalizedString.raw("")))
        }
    }

    fun commandClick(text: String) {
        val stateValue = viewModel.noInternetModal.value
        // The success message is set only when no birthday error is present; otherwise the state
        // is left unchanged.
        if (stateValue.birthdayErrorMessage == null) {
            viewModel.locationModal.updateState { state ->
                state.copy(validationSuccessMessage = LocalizedString.raw(""))
            }
        }
    }
}
