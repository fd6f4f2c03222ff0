package app.checkout2

import app.component2.ComponentContext
import checkout.pickupinfo.FormType
import checkout.pickupinfo.PickupContactDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The pickup contact form's fields as its screen shows them (`app/util/CheckoutFormContent`): [isChecked] is the text me when ready box. */
data class PickupContactForm(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val isChecked: Boolean,
)

/** The pickup contact form's fields and their changes, as the form's field handlers (`app/contact/ui/FieldChangeHandler`) write them. */
class PickupContactFormState(initial: PickupContactForm) {
    val details = MutableStateFlow(initial)

    fun updateFirstName(value: String) = details.update { it.copy(firstName = value) }
    fun updateLastName(value: String) = details.update { it.copy(lastName = value) }
    fun updateEmail(value: String) = details.update { it.copy(email = value) }
    fun updatePhone(value: String) = details.update { it.copy(phone = value) }
}

/**
 * The pickup contact form (the pickup steps' `GuestPickupInformation` and `LoyaltyPickupInformationFormOverlay` give its
 * details and kind): who picks the order up, begun from [initial]; its buttons (one a form kind, as the screen draws them)
 * hand the details on to [onSave], its close icon runs [onClose].
 */
class CheckoutComponent2(
    componentContext: ComponentContext,
    initial: PickupContactDetails?,
    val formType: FormType,
    onClose: () -> Unit,
    private val onSave: (PickupContactDetails) -> Unit,
) : ComponentContext by componentContext {
    private val id = initial?.id.orEmpty()

    val state = PickupContactFormState(
        PickupContactForm(
            initial?.firstName.orEmpty(), initial?.lastName.orEmpty(), initial?.email.orEmpty(),
            initial?.phoneNumber.orEmpty(), initial?.textWhenInStorePickUpReady ?: false,
        ),
    )

    val contactDetailsFlow: StateFlow<PickupContactForm> = state.details

    /** The close callback, as the form's Java callbacks (`app/contact/ui/CallbackInvoker`) read it. */
    @JvmField
    val dependencyState: () -> Unit = onClose

    /** The save callback, as the form's Java callbacks read it. */
    @JvmField
    val dataSource: () -> Unit = ::save

    fun onFirstNameChange(value: String) = state.updateFirstName(value)
    fun onLastNameChange(value: String) = state.updateLastName(value)
    fun onEmailChange(value: String) = state.updateEmail(value)
    fun onPhoneChange(value: String) = state.updatePhone(value)

    fun updateContactDetails(details: PickupContactForm) {
        state.details.value = details
    }

    fun onClose() = dependencyState()

    /** The form's buttons: the none form's, the idle form's, the ready form's and the pickup form's; each saves. */
    fun onPrimaryClick() = save()
    fun onSecondaryClick() = save()
    fun onTertiaryClick() = save()
    fun onQuaternaryClick() = save()

    private fun save() {
        val details = contactDetailsFlow.value
        onSave(PickupContactDetails(id, details.firstName.trim(), details.lastName.trim(), details.email.trim(), details.phone, details.isChecked))
    }
}
