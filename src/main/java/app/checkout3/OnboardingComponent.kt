/*
 * Holds an onboarding or sign-up form as a state flow, validates its fields and submits it. The
 * flow type picks the tracked screen name and the texts set in init. Each validate method reads
 * the current State and writes a normalized value or an error message back. completeSignUp marks
 * loading, sends analytics, calls the basket store, then runs onSkip or onContinue or keeps the
 * result in pendingResult. Most dependencies come from Koin lazily on first use, and child
 * contexts back the modals.
 */
package app.checkout3

import auth.Origin
import app.auth.model.Customer
import app.auth4.SignUpDetails
import app.checkout4.BasketSheetLambda
import app.checkout4.CheckoutRepository
import app.component.base.ErrorMessage
import app.component.base.Failure
import app.component.base.InputValidation
import app.component.base.LocalizedString
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.config2.AppConfigRepository
import app.modal.ModeComponentDelegate
import app.modal.ModalComponent
import com.arkivanov.decompose.childContext as createChildContext
import com.dorsazo.bbw.R
import app.navigation.componentScope
import app.navigation3.NameValidator
import app.onboarding.OnboardingFlowType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingComponent(
    componentContext: ComponentContext,
    private val flowType: OnboardingFlowType,
    email: String,
    val password: String?,
    val config: Customer?,
    val authOrigin: Origin,
    private val onContinue: () -> Unit,
    private val onBack: () -> Unit,
    val onSkip: () -> Unit,
    private val onDismiss: (system: Boolean) -> Unit
) : ComponentContext by componentContext, ScreenTracker(
    componentContext,
    when (flowType) {
        /**
         * Only the sign-up and completion flows pass a screen name; the other four flow types pass
         * null, and every flow passes "onboarding" as the third argument.
         */
        OnboardingFlowType.SIGNUP -> "create account"
        OnboardingFlowType.COMPLETION -> "complete profile"
        OnboardingFlowType.ONBOARDING, OnboardingFlowType.DEFERRED, OnboardingFlowType.ONBOARDING_DEFERRED, OnboardingFlowType.FRICTIONLESS -> null
    },
    "onboarding"
) {

    // Set by the sign-up coroutine when the result is not a completed sign-up
    lateinit var pendingResult: Any

    private val appConfigRepository by lazy { getKoin().get<AppConfigRepository>() }
    private val store by lazy { getKoin().get<BasketSheetLambda>() }
    // Reading this during construction resolves the lazy repository at once, unlike the other Koin
    // lookups, which wait until first use.
    val configStore = appConfigRepository.configState
    private val storeState by lazy { getKoin().get<CheckoutRepository>() }

    val termsModal = ModeComponentDelegate(
        componentContext = createChildContext("Terms And Services Modal", null),
        2
    )

    val errorModal = ModeComponentDelegate(
        componentContext = createChildContext("Generic API Error Modal", null),
        1
    )

    // Starts with empty fields, no error messages, a masked password, the given email and the
    // completion texts; the password is an empty string when none is passed in.
    private val _state = MutableStateFlow(
        State(
            firstName = "",
            firstNameInvalidErrorMessage = null,
            lastName = "",
            lastNameInvalidErrorMessage = null,
            password = password ?: "",
            passwordInvalidErrorMessage = null,
            isPasswordMasked = true,
            email = email,
            isFormValid = null,
            shouldScroll = false,
            phoneNumber = "",
            phoneNumberInvalidErrorMessage = null,
            birthday = "",
            birthdayErrorMessage = null,
            selectedDay = null,
            selectedMonth = null,
            createPassword = "",
            createPasswordErrorMessage = null,
            zipCode = "",
            zipCodeErrorMessage = null,
            isPasswordFieldTapped = false,
            isLoading = false,
            isBiometricsOptedIn = false,
            isConsentCheckboxChecked = false,
            navBarTitle = LocalizedString { it.context.getString(R.string.onboarding_nav_title) },
            welcomeText = LocalizedString { it.context.getString(R.string.onboarding_completion_welcome) },
            title = LocalizedString { it.context.getString(R.string.onboarding_completion_text) },
            descriptionText = LocalizedString { it.context.getString(R.string.onboarding_completion_description_text) },
        )
    )
    // This is the same MutableStateFlow as _state, not a read-only view, so holders of formState
    // can update the form too.
    val formState = _state

    val scope = componentScope()
    private val analytics by lazy { getKoin().get<LylAnalyticsEventBus>() }

    private val sessionStore by lazy { getKoin().get<SessionConfig>() }

    // This runs after _state is built, so each branch only overrides texts that are already set.
    init {
        when (flowType) {
            OnboardingFlowType.ONBOARDING -> {
            }

            // Completion replaces only the title; the welcome and description texts are the same
            // strings as the initial state.
            OnboardingFlowType.COMPLETION -> {
                formState.update { currentState ->
                    currentState.copy(
                        welcomeText = LocalizedString { it.context.getString(R.string.onboarding_completion_welcome) },
                        title = LocalizedString { it.context.getString(R.string.onboarding_completion_title) },
                        descriptionText = LocalizedString { it.context.getString(R.string.onboarding_completion_description_text) }
                    )
                }
            }

            // Sign-up swaps the welcome and title but keeps the completion description text.
            OnboardingFlowType.SIGNUP -> {
                formState.update {currentState ->
                    currentState.copy(
                        welcomeText = LocalizedString { it.context.getString(R.string.onboarding_signup_welcome) },
                        title = LocalizedString { it.context.getString(R.string.onboarding_signup_title) }
                    )
                }

            }

            // These flows, like ONBOARDING, keep the initial texts unchanged.
            OnboardingFlowType.DEFERRED, OnboardingFlowType.ONBOARDING_DEFERRED, OnboardingFlowType.FRICTIONLESS -> {
            }
        }
    }

    // Property initializers run in declaration order, so this modal's child context is created
    // after the init block.
    val privacyLegalModal = ModalComponent(
        componentContext = createChildContext("Privacy Legal Component", null),
        2
    )

    // Keeps the first five digits and drops everything else, for example "12a34-5678" becomes
    // "12345"; an input with no digits becomes an empty string.
    fun sanitizeZipCode() {
        val sanitizedZip = _state.value.zipCode.filter { it.isDigit() }.take(5)
        _state.update { it.copy(zipCode = sanitizedZip) }
    }

    fun completeSignUp(customer: SignUpDetails) {
        // The basket is read once, before the coroutine starts; a null basket counts as having no
        // items.
        val hasActiveBasketItems = (storeState.basketFlow.value)?.hasAnyItems() ?: false
        // Loading is set before launching so the screen shows it while the request runs; every
        // path below that reaches the store clears it again.
        _state.update { it.copy(isLoading = true) }

        scope.launch {
            analytics.sendEvent(LylAnalyticsEvent.Tap.CreateAccount)
            // With this build flag set, the store is not called, onSkip runs and isLoading stays
            // true.
            if (BuildKonfig.USE_FAKE_COMPLETE_SIGNUP_SUCCESS) {
                onSkip.invoke()
            } else {
                // The flow type and basket flag go to the store with the details, and the result
                // type picks the path.
                when (val result = store.completeSignUp(customer, flowType, hasActiveBasketItems)) {
                    is CheckoutResult.Completed -> {
                        analytics.sendEvent(LylAnalyticsEvent.Impression.CreateAccountSuccess)
                        // Both completed subtypes share the success impression; only the deferred
                        // one also sends the defer tap, and other completed results do nothing
                        // more.
                        when (result) {
                            is CheckoutResult.Completed.SignUpOnboardingDeferred -> {

                                analytics.sendEvent(
                                    LylAnalyticsEvent.Tap.DeferCreateAccount(Tap.NAVIGATION)
                                )
                                onSkip.invoke()
                            }

                            is CheckoutResult.Completed.Success -> {
                                onContinue.invoke()
                            }

                            else -> {}
                        }
                        // Loading is cleared only after onSkip or onContinue has returned.
                        _state.update { it.copy(isLoading = false) }
                    }

                    else -> {
                        // Any result that is not Completed ends loading and is kept in
                        // pendingResult for later reading.
                        _state.update { it.copy(isLoading = false) }
                        pendingResult = result
                    }
                }
            }
        }
    }

    fun validatePassword() {
        val password = _state.value.createPassword
        // All five checks must pass and evaluation stops at the first failure; for example
        // "password1" fails the uppercase check.
        val isValid = InputValidation.isNotBlank(password) &&
                InputValidation.digitPattern.containsMatchIn(password) &&
                InputValidation.isLengthValid(password) &&
                InputValidation.lowercasePattern.containsMatchIn(password) &&
                InputValidation.uppercasePattern.containsMatchIn(password)


        // A valid password stores ErrorMessage.None, not null, unlike the name validators.
        val updatedPasswordErrorMessage = if (isValid) {
            ErrorMessage.None
        } else {
            Failure(
                LocalizedString {
                    it.context.getString(R.string.onboarding_password_error)
                }
            )
        }

        _state.update { it.copy(createPasswordErrorMessage = updatedPasswordErrorMessage) }
    }



    fun validateFirstName() {
        val user = _state.value
        val isValid = NameValidator.isValidName(user.firstName)
        // An empty name gets the missing-name message, while a non-empty name that NameValidator
        // rejects gets the invalid-name message; a valid name clears the error to null.
        val errorMessage = if (!isValid) {
            when {
                user.firstName.isEmpty() -> Failure(LocalizedString { it.context.getString(R.string.onboarding_first_name_error_msg) })
                else -> Failure(
                    LocalizedString {
                        it.context.getString(R.string.onboarding_invalid_first_name_error_msg)
                    }
                )
            }
        } else {
            null
        }
        _state.update { it.copy(firstNameInvalidErrorMessage = errorMessage) }
    }


    fun validateLastName() {
        val user = _state.value
        val isValid = NameValidator.isValidName(user.lastName)
        // Same rules as validateFirstName, using the last-name messages.
        val errorMessage = if (!isValid) {
            when {
                user.lastName.isEmpty() -> Failure(LocalizedString { it.context.getString(R.string.onboarding_last_name_error_msg) })
                else -> Failure(
                    LocalizedString {
                        it.context.getString(R.string.onboarding_invalid_last_name_error_msg)
                    }
                )
            }
        } else {
            null
        }
        _state.update { it.copy(lastNameInvalidErrorMessage = errorMessage) }
    }

    fun validatePhoneNumber() {
        val phoneNumber = _state.value.phoneNumber
        // Input is reduced to at most ten digits before formatting; for example "555-123-45678"
        // becomes "5551234567", shown as "(555) 123-4567", and a leading country code 1 is dropped.
        val digitsOnly = phoneNumber.filter { it.isDigit() }.let { if (it.length == 11 && it.startsWith("1")) it.drop(1) else it.take(10) }
        // Fewer than ten digits are kept as bare digits, for example "55512" stays "55512".
        val formattedPhone = digitsOnly.filter { it.isDigit() }.let {
            if (it.length == 10) {
                "(${it.substring(0, 3)}) ${it.substring(3, 6)}-${it.substring(6)}"
            } else {
                it
            }
        }
        // The formatted value is written first, so isPhone checks the formatted string, not the
        // raw input.
        _state.update { it.copy(phoneNumber = formattedPhone) }
        val isValid = InputValidation.isPhone(_state.value.phoneNumber)
        if (isValid) {
            _state.update { it.copy(phoneNumberInvalidErrorMessage = ErrorMessage.None) }
        } else {
            _state.update {
                it.copy(
                    phoneNumberInvalidErrorMessage = Failure(
                        LocalizedString {
                            it.context.getString(R.string.onboarding_phone_number_error)
                        }
                    )
                )
            }
        }
    }

    fun validateZipCode() {
        // Sanitizing first means the stored zip is overwritten with at most five digits even when
        // the check then fails.
        sanitizeZipCode()
        val zipCode = _state.value.zipCode
        val isValid = InputValidation.isZip(zipCode)
        if (isValid) {
            _state.update { it.copy(zipCodeErrorMessage = ErrorMessage.None) }
        } else {
            _state.update {
                it.copy(
                    zipCodeErrorMessage = Failure(
                        LocalizedString {
                            it.context.getString(R.string.onboarding_zip_code_error)
                        }
                    )
                )
            }
        }
    }

}
