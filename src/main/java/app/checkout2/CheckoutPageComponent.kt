package app.checkout2

import app.component.base.Failure
import app.component.base.LocalizedString
import app.component.base.isEmail
import app.component.base.isPhone
import app.component2.ComponentContext
import app.strings.AppStrings
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update

/**
 * The contact step's fields, their errors (none until a field is left), whether the step may go on and the shopper's
 * text message consent; the form state that the checkout's [StateSelector] (and the account screens' field updaters) name `FormState`.
 */
data class ContactPageState(
    val email: String,
    val phoneNumber: String,
    val emailAddressMessage: Failure? = null,
    val phoneNumberInvalidErrorMessage: Failure? = null,
    val isFormValid: Boolean = false,
    val isSmsConsentChecked: Boolean = false,
)

/** The contact form's state under the name the checkout's [StateSelector] gives it. */
typealias FormState = ContactPageState

/**
 * The checkout's contact step ([ContactInformationStep]): the shopper's email (the basket's, at
 * first) and phone number. Leaving the email field checks it ([refreshState]), leaving the phone
 * field checks the phone number ([updateButtonState]); the step may go on ([callback]) once both hold,
 * with the email entered ([onContinue]).
 */
class CheckoutPageComponent(
    componentContext: ComponentContext,
    email: String,
    private val onBack: () -> Unit,
    private val onContinue: (String) -> Unit,
) : ComponentContext by componentContext {
    val state = MutableValue(ContactPageState(email = email, phoneNumber = ""))

    /** The continue button's action. */
    val callback: () -> Unit = { onContinue(state.value.email) }

    fun onBackClicked() = onBack()

    /** Checks the email that was entered: an invalid one gets the field's error, a valid one clears it. */
    fun refreshState() {
        val valid = state.value.email.isEmail()
        state.update { StateSelector(if (valid) 18 else 19)(it) as FormState }
        updateContinue()
    }

    /** Checks the phone number that was entered, then whether the step may go on. */
    fun updateButtonState() {
        val valid = state.value.phoneNumber.isPhone()
        state.update { if (valid) it.copy(phoneNumberInvalidErrorMessage = null) else StateSelector(28)(it) as FormState }
        updateContinue()
    }

    private fun updateContinue() = state.update { it.copy(isFormValid = it.email.isEmail() && it.phoneNumber.isPhone()) }
}
