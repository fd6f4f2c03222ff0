package app.checkout3

import app.auth4.AuthFailure
import app.auth4.SignUpDetails
import app.auth4.SlasAuthManager
import app.checkout4.BasketSheetLambda
import app.onboarding.OnboardingFlowType
import app.store.Left
import app.store.Right
import org.koin.core.context.GlobalContext

/**
 * The onboarding's sign-up, as the form calls it on the bag's store: the session registers the shopper's account
 * from the form's [details] and signs the new member in (`SlasAuthManager.createMember`); a refusal is the form's
 * failed result, with the session's error code.
 */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
suspend fun BasketSheetLambda.completeSignUp(details: SignUpDetails, flowType: OnboardingFlowType, hasActiveBasketItems: Boolean): CheckoutResult =
    when (val created = GlobalContext.get().get<SlasAuthManager>().createMember(details, isLoyaltyLogin = true)) {
        is Right -> CheckoutResult.Completed.Success
        is Left -> CheckoutResult.Failed((created.value as? AuthFailure)?.code ?: "sign-up refused")
    }
