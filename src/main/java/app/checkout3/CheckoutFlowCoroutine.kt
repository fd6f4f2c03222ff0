/*
 * Runs sign-in for the onboarding component and then either finishes login or reports the failure.
 * On success it syncs the member, sends the first-time-login request, transfers or merges the
 * cart, saves the biometrics opt-in to the session's preferences, calls onSkip and clears the OTP
 * error. On failure it reads an EC code from the error body: EC06 calls onDismiss with the form's
 * email and zip code, and any other code shows the error modal.
 */
package app.checkout3

import app.auth.model.Member
import app.auth4.ApiErrorBody
import app.auth4.SignInRequest
import app.auth4.SlasAuthManager
import app.checkout4.CheckoutRepository
import app.entry.Origin
import app.store.Left
import app.store.Right
import app.store2.MemberLoyaltyStore
import app.support.IconResource
import app.support.TextLayoutUtils
import app.ui.root.HttpStatusException
import java.util.regex.Pattern

// === CheckoutFlowCoroutine ===
// Auth flow — signs in, syncs member data and the cart, stores the biometrics opt-in

class CheckoutFlowCoroutine(
    val vm: OnboardingComponent,
    val request: SignInRequest,
    val enabled: Boolean
) {
    suspend operator fun invoke() {
        val session = vm.sessionLazy.value as SlasAuthManager
        val result = session.signIn(request)
        if (result is Right) {
            val authResult = result.value as Member
            (vm.analyticsLazy.value as MemberLoyaltyStore).syncMember()
            (vm.analyticsLazy.value as MemberLoyaltyStore).sendFirstTimeLoginRequest()
        } else {
            // A result that is neither Right nor Left throws HttpStatusException(20).
            if (result !is Left) throw HttpStatusException(20)
            val errorBody = (result.value as ApiErrorBody).errorName
            // Captures "EC" plus its digits after errorCode":" in the raw text, so a body
            // containing errorCode":"EC06" gives group 1 as "EC06"; a null anywhere in the chain
            // below leads to the error modal.
            val regex = Pattern.compile("errorCode\":\"(EC\\d+)")
            val m = regex.matcher(errorBody)
            val errorCode = IconResource.find(m, 0, errorBody)
            val errorCodeStr = errorCode?.groups?.get(1)?.value
            TextLayoutUtils.updateState(vm.formState, TextFormatLambda(4))
            if (errorCodeStr == "EC06") {
                val onboardingState = vm.formStateHolder.getValue() as OnboardingState
                vm.onDismiss.invoke(onboardingState.email, onboardingState.zipCode)
            } else {
                vm.errorModal.show()
            }
            // Returning here means a failed sign-in never touches the cart or the biometrics
            // preference.
            return
        }
        // A checkout origin always transfers the cart; other origins merge only when enabled is
        // true and otherwise leave the cart alone.
        if (vm.authOrigin == Origin.CHECKOUT) {
            (vm.storeStateLazy.value as CheckoutRepository).transferCart()
        } else if (enabled) {
            (vm.storeStateLazy.value as CheckoutRepository).mergeCart()
        }
        // The opt-in is read from the form state after sign-in succeeds and is stored under a
        // fixed preference key.
        val biometricsOptedIn = (vm.formStateHolder.getValue() as OnboardingState).isBiometricsOptedIn
        session.tokenStorage.preferences.putBoolean("biometrics_opt_in_state", biometricsOptedIn)
        vm.onSkip.invoke()
        TextLayoutUtils.updateState(vm.formState, TextFormatLambda(3))
    }
}
