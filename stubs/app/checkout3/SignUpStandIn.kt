// Stand-in for the account service that creates a shopper's account (a sign-in service, not rebuilt): the session's
// `createMember`, whose continuation `app/auth4/RegistrationState` is out, has no body in any file.
package app.checkout3

import app.auth4.SignUpDetails
import app.checkout4.BasketSheetLambda
import app.onboarding.OnboardingFlowType

/** The onboarding's sign-up: it creates nothing and refuses, so the form stays with its entries. */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun BasketSheetLambda.completeSignUp(details: SignUpDetails, flowType: OnboardingFlowType, hasActiveBasketItems: Boolean): CheckoutResult =
    CheckoutResult.Failed("No account service in the build")
