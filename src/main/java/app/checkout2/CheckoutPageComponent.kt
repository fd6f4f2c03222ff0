package app.checkout2

import app.component.base.Failure
import app.component.base.LocalizedString
import app.component.base.isEmail
import app.component.base.isPhone
import app.component2.ComponentContext
import app.strings.AppStrings
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update

/** The contact step's fields, their errors (none until a field is left) and whether the step may go on. */
data class ContactPageState(
    val email: String,
    val phoneNumber: String,
    val emailError: Failure? = null,
    val phoneNumberError: Failure? = null,
    val isContinueEnabled: Boolean = false,
)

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
        state.update { it.copy(emailError = if (valid) null else Failure(LocalizedString { AppStrings.current().invalidEmail() })) }
        updateContinue()
    }

    /** Checks the phone number that was entered, then whether the step may go on. */
    fun updateButtonState() {
        val valid = state.value.phoneNumber.isPhone()
        state.update { it.copy(phoneNumberError = if (valid) null else Failure(LocalizedString { AppStrings.current().invalidPhoneNumberError() })) }
        updateContinue()
    }

    private fun updateContinue() = state.update { it.copy(isContinueEnabled = it.email.isEmail() && it.phoneNumber.isPhone()) }
}
