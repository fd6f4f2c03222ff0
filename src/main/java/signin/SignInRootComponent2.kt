/*
 * Drives the sign-in screen: a state store holds the entered email and password, titles, flags and
 * progress, and the user type given at construction sets the screen name, the greeting and the
 * visible controls. submitLogin checks the password, then either asks the user to confirm a
 * reactivation or logs in through the auth service's basket transfer, first clearing the session
 * of a different stored user. Results from here and from the top-level sign-in coroutines come
 * back to handleLoginFailure or go on to the checkout flow, and onLoginFinished reports outcomes
 * to analytics. Dependencies are resolved lazily through Koin, and all work is launched in one
 * component scope.
 */
package signin

import app.analytics.AnalyticsService
import auth.Origin
import app.auth4.AuthFailure
import app.auth4.AuthenticatedSession
import app.auth4.SlasAuthManager
import app.channel.format
import app.checkout4.BasketSheetLambda
import app.component.base.LocalizedString
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.config2.AppConfigRepository
import app.modal.LeavingAppModalComponent
import app.dialog.TermsModalComponent
import app.flow2.Telemetry
import app.modal.ModalComponent
import app.session3.AuthSessionStore
import app.store.Left
import app.store.Right
import app.store.fetch.StoreLocator
import app.store2.MemberLoyaltyStore
import app.support.StateFlows
import app.telemetry.TelemetryEvent
import app.ui3.BiometricAvailability
import auth.SignInUserType
import app.util.AnalyticsTracker
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.childContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * The two when blocks give ScreenTracker a screen name and a section; for example, ExpiredCookie
 * gives "authenticate" and "account", while POSPending gives "login screen" and "onboarding".
 */
class SignInRootComponent2(
    componentContext: ComponentContext,
    private val onChangeEmail: (String) -> Unit,
    private val signInUserType: SignInUserType,
    email: String,
    private val baseUrl: String,
    private val authOrigin: Origin,
    val onLogin: (String?, String?) -> Unit
): ScreenTracker(
    componentContext,
    when (signInUserType) {
        SignInUserType.Web, 
        SignInUserType.NewLoyalty, 
        SignInUserType.ExistingLoyalty,
        SignInUserType.POSPending -> "login screen"
        SignInUserType.CancelledNewLoyalty -> "reactivate your account"
        SignInUserType.LoggedOutLoyalty, 
        SignInUserType.ExpiredCookie -> "authenticate"
    },
    when (signInUserType) {
        SignInUserType.LoggedOutLoyalty,
        SignInUserType.ExpiredCookie -> "account"
        else -> "onboarding"
    }
), ComponentContext by componentContext {
    // Koin resolves each of these on its first value access, not when the component is built.
    private val authService: Lazy<AuthenticatedSession> = inject()
    private val customerService: Lazy<MemberLoyaltyStore> = inject()
    private val enrollmentService: Lazy<StoreLocator> = inject()
    private val sessionStorage: Lazy<AuthSessionStore> = inject()
    private val analyticsService: Lazy<AnalyticsService> = inject()
    private val analytics: Lazy<Telemetry> = inject()

    private val configRepo: Lazy<AppConfigRepository> = inject()
    // Reading configRepo.value here resolves the repository during construction, and it captures
    // the webhook config once, so later config changes are not seen by this component.
    private val config = configRepo.value.configState.webHooks
    private val featureFlags: Lazy<BiometricAvailability> = inject()
    private val appState: Lazy<BasketSheetLambda> = inject()

    // Decompose requires each child context key to be distinct within this component.
    val privacyLegalComponent = ModalComponent(childContext("Privacy Legal Component"), 2)
    val leavingAppModal = LeavingAppModalComponent(childContext("Leaving App Modal"), 0)
    val termsAndServicesModal = TermsModalComponent(childContext("Terms And Services Modal"), 2)
    val genericErrorModal = ModalComponent(childContext("Generic API Error Modal"), 3)

    // The password starts empty, so submitLogin shows an error until the user types one;
    // stateStore below exposes this same store.
    private val loginStore = StateFlows.of(
        SignInState(
            title = LocalizedString.SignIn,
            footerTitle = LocalizedString.SignInFooterTitle,
            version = analyticsService.value.appVersion,
            loginButtonTitle = LocalizedString.SignInButton,
            welcomeBackTitle = LocalizedString.SignInWelcomeBack,
            forgotPasswordTitle = LocalizedString.ForgotPassword,
            email = email,
            password = "",
            errorMessage = null,
            showJoinButton = true,
            isPasswordVisible = false,
            isConsentCheckboxChecked = true,
            greetingOfConsentTitle = LocalizedString.ConsentGreeting,
            showDialogue = false,
            isInProgress = false,
            isHeroConsentFlag = true,
            isReactivationConfirmed = false,
            slasCookie = null,
        )
    )

    val stateStore = loginStore

    // Every coroutine this component launches, including those that the top-level sign-in
    // functions start through component.scope, runs in this scope.
    val scope = AnalyticsTracker.createScope(this)

    init {
        // A different stored SLAS user turns biometrics off
        val storedEmail = sessionStorage.value.storage.getString("slas_email")
        // The stored email is compared with the email passed in at construction, before the user
        // has had a chance to edit it.
        if (storedEmail != null && storedEmail != stateStore.value.email) {
            (authService.value as SlasAuthManager).tokenStorage.storage.putBoolean("biometrics_opt_in_state", false)
        }

        // Web sets showJoinButton to true, which is already its initial value; the two logged-out
        // types also uncheck consent and hide the join button.
        when (signInUserType) {
            SignInUserType.Web -> stateStore.transform { copy(showJoinButton = true) }
            SignInUserType.POSPending -> Unit
            SignInUserType.NewLoyalty -> stateStore.transform { copy(greetingOfConsentTitle = LocalizedString.ConsentGreetingCreateLoyalty) }
            SignInUserType.ExistingLoyalty -> stateStore.transform { copy(greetingOfConsentTitle = LocalizedString.ConsentGreeting) }
            SignInUserType.LoggedOutLoyalty -> stateStore.transform { copy(greetingOfConsentTitle = LocalizedString.Authenticate, isConsentCheckboxChecked = false, showJoinButton = false) }
            SignInUserType.ExpiredCookie -> stateStore.transform { copy(
                greetingOfConsentTitle = LocalizedString.WelcomeBack,
                isConsentCheckboxChecked = false,
                showJoinButton = false
            ) }
            SignInUserType.CancelledNewLoyalty -> {
                // A cancelled account starts the push-permission coroutine as soon as the
                // component is created, alongside the greeting change.
                scope.launch { pushPermissionCoroutine(this@SignInRootComponent2) }
                stateStore.transform { copy(greetingOfConsentTitle = LocalizedString.ReturnToClub) }
            }
        }

        // Runs after the user-type branch, so the config value always decides isHeroConsentFlag.
        stateStore.transform { copy(isHeroConsentFlag = config.isHeroConsentEnabled) }
    }

    // Public so that the top-level coroutines can reach the auth service; they cast it to
    // SlasAuthManager.
    fun getAuthService() = authService.value

    private fun getCustomerService() = customerService.value

    fun submitLogin() {
        // An empty password only sets an error message and starts no network call.
        if (stateStore.value.password.isNotEmpty()) {
            loginStore.transform { copy(isInProgress = true) }

            // A cancelled account signs in by reactivation, and only after the user confirms it;
            // unconfirmed, the confirmation dialogue is shown and the spinner cleared.
            if (signInUserType == SignInUserType.CancelledNewLoyalty) {
                if (stateStore.value.isReactivationConfirmed) {
                    // fetchCustomerCoroutine refreshes the token instead of sending the password.
                    scope.launch { fetchCustomerCoroutine(this@SignInRootComponent2) }
                } else {
                    loginStore.transform { copy(showDialogue = true, isInProgress = false) }
                }
            } else {
                // Standard login (Loyalty/Web)
                loginStore.transform { copy(isInProgress = true) }
                // Read before the coroutine starts, so the basket state decides the checkout flow
                // even if the basket changes during login. A null basket holds no gift card.
                val containsGiftCard = appState.value.basketFlow.value?.hasGiftOrFlaggedItems() ?: false

                // The email and password are read from the store when the coroutine runs, not when
                // the button is pressed.
                scope.launch {
                    // Clear session if user changes
                    val storedEmail = sessionStorage.value.storage.getString("slas_email")
                    // Clearing the old user's session, stored email and auth state before
                    // transferGuestBasket keeps the new login from running on the previous user's
                    // tokens.
                    if (storedEmail != null && storedEmail != stateStore.value.email) {
                        val authManager = getAuthService() as SlasAuthManager
                        authManager.tokenStorage.clearSession(false)
                        authManager.tokenStorage.storage.remove("slas_email")
                        authManager.resetState()
                    }

                    // A Left result goes to handleLoginFailure; a Right result starts checkout in
                    // a separate coroutine with the gift-card flag read earlier.
                    getAuthService()
                        .transferGuestBasket(
                            email = stateStore.value.email,
                            password = stateStore.value.password,
                            isLoyaltyLogin = signInUserType == SignInUserType.Web
                        )
                        .also { result ->
                            when (result) {
                                is Left -> handleLoginFailure(result.value as AuthFailure)
                                is Right -> {
                                    val customer = result.value
                                    Logger.d("Customer $customer")
                                    scope.launch { checkoutFlowCoroutine(customer, this@SignInRootComponent2, containsGiftCard) }
                                }
                            }
                        }
                }
            }
        } else {
            loginStore.transform { copy(errorMessage = LocalizedString.ErrorMessaging) }
        }
    }

    // Shared failure path for submitLogin and the top-level login coroutines; only AuthFailure
    // values reach it, through casts at the call sites.
    fun handleLoginFailure(r: AuthFailure) {
        // A 400 "Login Error" response is handled by its own flow
        if (r.cause.message?.contains("400") == true && r.cause.message?.contains("Login Error") == true) {
            // Returning early leaves isInProgress and errorMessage unchanged and logs no telemetry
            // or analytics for this case.
            scope.launch { checkoutStartCoroutine(this@SignInRootComponent2) }
            return
        }
        // Every other failure clears the spinner, sets the invalid-credentials message and logs
        // the failure with the origin's name.
        loginStore.transform { copy(isInProgress = false, errorMessage = LocalizedString.InvalidCredentialsMessaging) }
        analytics.value.log(TelemetryEvent(10, "Login Failed from ${authOrigin.name}", r.cause, null))
        // UNAUTHORIZED_ERROR and FORBIDDEN_ERROR keep the inline message only; any other code also
        // shows the generic error modal.
        when(r.code) {
            "UNAUTHORIZED_ERROR",
            "FORBIDDEN_ERROR" -> {
                stateStore.transform { copy(errorMessage = LocalizedString.InvalidCredentialsMessaging) }
            }
            else -> genericErrorModal.showModal()
        }
        // apiSuccess is true only for the two credential codes; for example, "FORBIDDEN_ERROR"
        // gives success=false and apiSuccess=true, while a timeout code gives false for both.
        onLoginFinished(success = false, apiSuccess = r.code == "UNAUTHORIZED_ERROR" || r.code == "FORBIDDEN_ERROR")
    }

    // Called with success=true from fetchCustomerCoroutine and with success=false from
    // handleLoginFailure.
    fun onLoginFinished(success: Boolean, apiSuccess: Boolean) {
        if (success) {
            getCustomerService().lastLoyaltyId = ""
        }
        // Entry_Point is "re-authentication" only when screenName equals "authenticate", the name
        // the constructor passes for LoggedOutLoyalty and ExpiredCookie.
        val submenu = if (screenName == "authenticate") "re-authentication" else "at launch of app"
        AnalyticsTracker.track(this, "Enter Existing Email Address & selects Sign In", buildMap {
            put("CTA_Button", "Sign In")
            put("Destination_Link", "home")
            put("Entry_Point", submenu)
            // The enrollment channel is added only when the store locator has a storeSource.
            enrollmentService.value.storeSource?.let { put("Channel of Enrollment", it.format()) }
            put("Log_In_version", stateStore.value.version)
            put("Log_In_Completed", if (success) "Success" else "Fail")
            put("Api_Call_Successful", if (apiSuccess) "Yes" else "No")
        })
    }
}
