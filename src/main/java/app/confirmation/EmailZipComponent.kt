/*
 * Drives an email sign-up form: the typed address lives in a state flow, and validateAndSubmit
 * checks it before launching a coroutine that sends it with zipCode through the repository. A
 * success result clears loading and calls onSubmit. A Left result clears loading and opens either
 * noInternetModal or serverErrorModal, depending on the error message. Each child modal gets its
 * own child context under a distinct key.
 */
package app.confirmation

import app.component.base.AppError
import app.component.base.isEmail
import app.component2.ComponentContext
import app.coroutine3.EmailCaptureRepository
import app.modal.ModalComponent
import app.modal.ModeComponentDelegate
import app.modal.ModeSwitchedComponent
import app.store.ApiResult
import app.store.Left
import app.tooltip.ToolTipModalComponent
import com.arkivanov.decompose.childContext as createChildContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope as minimumLifecycleCoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.get

class EmailZipComponent(
    componentContext: ComponentContext,
    val onDismiss: () -> Unit,
    email: String,
    val zipCode: String,
    val onSubmit: () -> Unit,
) : ComponentContext by componentContext {

    /**
     * Coroutines launched here are tied to this component's lifecycle rather than outliving it.
     */
    private val scope = minimumLifecycleCoroutineScope()

    /**
     * The repository is resolved from Koin only on the first submit, and the synchronized lazy
     * resolves it once even if first reads race.
     */
    private val emailServiceLazy: Lazy<EmailCaptureRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this@EmailZipComponent.get<EmailCaptureRepository>()
    }

    val serverErrorModal = ModeComponentDelegate(createChildContext(key = "Something Went Wrong Modal"), 1)

    val noInternetModal = ModeSwitchedComponent(createChildContext(key = "No Internet Connection Modal"), 2)

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(
        State(emailAddress = email, emailAddressMessage = null, isLoading = false)
    )

    /**
     * Callers get a read-only view and can change state only through the methods of this
     * component.
     */
    val state: StateFlow<State> = mutableState

    val getNotifiedToolTipModal = ToolTipModalComponent(createChildContext(key = "Get Notified Tool Tip Modal"))

    val privacyLegal = ModalComponent(createChildContext(key = "Privacy Legal Component"), 2)

    /** The email address as the shopper types it in the form; [validateAndSubmit] checks it. */
    fun onEmailAddressChanged(email: String) {
        mutableState.update { it.copy(emailAddress = email) }
    }

    fun validateAndSubmit() {
        // The old error is cleared first, so a valid retry no longer shows the previous message.
        mutableState.update { it.copy(emailAddressMessage = null) }
        if (isEmail(state.value.emailAddress)) {
            // Loading is switched on before the launch, and both result branches in submitEmail
            // switch it off again.
            mutableState.update { it.copy(isLoading = true) }
            scope.launch {
                submitEmail()
            }
        } else {
            mutableState.update { it.copy(emailAddressMessage = AppError.InvalidEmail) }
        }
    }

    /**
     * Submits the entered email address together with the zip code.
     */
    private suspend fun submitEmail() {
        // The zip code is sent as storeId, and the address is read from the current state.
        val result = emailServiceLazy.value.notifyEmailCapture(
            email = state.value.emailAddress,
            storeId = zipCode
        )
        when (result) {
            is ApiResult.Success -> {
                mutableState.update { it.copy(isLoading = false) }
                onSubmit()
            }

            is Left -> {
                // The Left value is treated as a Throwable so that its message can choose which
                // modal opens.
                val error = result.value as Throwable
                mutableState.update { it.copy(isLoading = false) }
                // an error message of "0" means there is no network connection
                if(error.message == "0") noInternetModal.requestReload() else serverErrorModal.startObserving()
            }
        }
    }

}
