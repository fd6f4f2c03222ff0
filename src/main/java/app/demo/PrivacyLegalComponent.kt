/*
 * Keeps a contact form's state in a state flow and validates its email, name, phone and postal
 * code fields. Each validator reads the current value and writes back either null or a Failure
 * that wraps a localized error text. The phone and postal code validators also rewrite the stored
 * value into its formatted form. At construction the component reads the privacy legal settings
 * from StoreLocator and creates a child component on its own child context.
 */
package app.demo

import Ko.ServiceLocator
import app.component.base.ErrorTexts
import app.component.base.Failure
import app.component.base.InputValidation
import app.component.base.LocalizedString
import app.component2.ComponentContext
import app.melrivo.DemoClickAction
import app.torrebex.Dependencies
import app.navigation.ChildComponent
import app.navigation3.NameValidator
import app.store.fetch.StoreLocator
import app.support.CommerceComposables
import app.support.StateFlows
import app.support.updateState
import com.arkivanov.decompose.childContext

class PrivacyLegalComponent(
    componentContext: ComponentContext,
    private val rootDeps: Dependencies?,
    private val onBack: DemoClickAction?
) : ComponentContext by componentContext {
    var payload: Any? = null

    /**
     * The lazy is read at once through .value, so the lookup runs while the component is being
     * constructed, not on first use. It requires the session registry to be a ServiceLocator.
     */
    private val legalConfig = (lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (getSessionConfig().registry as ServiceLocator).scope.get(StoreLocator::class, null, null)
    }.value as StoreLocator).settings.privacyLegal

    /**
     * Starts with blank text fields, no errors and both flags false.
     */
    private val uiState = StateFlows.create(
        ContactFormState(false, false, "", null, "", null, "", null, "", null, null, "", null)
    )
    /**
     * Exposes the same flow object as uiState.
     */
    val state = uiState
    /**
     * Decompose child context keys must be unique within the parent, so another child created with
     * this fixed key would clash.
     */
    val childComponent = ChildComponent(
        childContext(key = "Privacy Legal Component", lifecycle = null) as ComponentContext,
        2
    )

    fun validateEmail() {
        val isValid = InputValidation.isEmail(uiState.value.email)

        if (isValid) {
            uiState.updateState {
                copy(emailError = null)
            }
        } else {
            uiState.updateState {
                copy(emailError = Failure(LocalizedString { ErrorTexts.invalidEmail }))
            }
        }
    }

    fun validateFirstName() {
        // A valid name clears the error. An empty name that fails validation gets the required
        // message, and any other rejected text gets the invalid message.
        val error = if (NameValidator.isValidName(uiState.value.firstName))
            null
        else if (uiState.value.firstName.length == 0)
            Failure(LocalizedString { ErrorTexts.firstNameRequired })
        else
            Failure(LocalizedString { ErrorTexts.invalidFirstName })

        uiState.updateState { copy(firstNameError = error) }
    }

    fun validateLastName() {
        // Same rule order as validateFirstName, using the last name texts.
        val error = if (NameValidator.isValidName(uiState.value.lastName))
            null
        else if (uiState.value.lastName.length == 0)
            Failure(LocalizedString { ErrorTexts.lastNameRequired })
        else
            Failure(LocalizedString { ErrorTexts.invalidLastName })

        uiState.updateState { copy(lastNameError = error) }
    }

    // Phone Number
    fun validatePhoneNumber() {
        // Validates the formatted number, not the raw input. On failure the raw input stays in the
        // state.
        val phone = CommerceComposables.formatPhoneNumber(uiState.value.phoneNumber)

        if (phone.length > 0 && InputValidation.isPhone(phone)) {
            // These are two separate updates, so an observer may see the error cleared before the
            // number is replaced by its formatted form.
            uiState.updateState { copy(phoneError = null) }
            uiState.updateState { copy(phoneNumber = phone) }
        } else {
            uiState.updateState {
                copy(phoneError = Failure(LocalizedString { ErrorTexts.invalidPhone }))
            }
        }
    }

    fun validatePostalCode() {
        // Formatting first means isZip only ever sees up to five digits.
        formatPostalCode()
        if (InputValidation.isZip(uiState.value.zipCode)) {
            uiState.updateState { copy(zipError = null) }
        } else {
            uiState.updateState {
                copy(zipError = Failure(LocalizedString { ErrorTexts.invalidZip }))
            }
        }
    }

    // Keeps only the digits of the postal code, at most five of them
    fun formatPostalCode() {
        // For example, "94 105-1234" becomes "94105", and "12a" becomes "12".
        val postalCode = uiState.value.zipCode.filter { it.isDigit() }.take(5)
        uiState.updateState { copy(zipCode = postalCode) }
    }

}
