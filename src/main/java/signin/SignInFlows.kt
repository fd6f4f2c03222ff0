package signin

import app.auth.model.Customer

/**
 * After the shopper signed in: the sign-in is recorded as done and the screen's caller takes over
 * with the customer's id and email (the root goes back to where the sign-in was asked for).
 */
suspend fun checkoutFlowCoroutine(customer: Customer, component: SignInRootComponent2, containsGiftCard: Boolean) {
    component.onLoginFinished(success = true, apiSuccess = true)
    component.onLogin(customer.customerId, customer.email)
}

/** The server's 400 "Login Error": it answered and refused; the form stops its progress and the attempt counts as failed. */
suspend fun checkoutStartCoroutine(component: SignInRootComponent2) {
    component.stateStore.transform { copy(isInProgress = false) }
    component.onLoginFinished(success = false, apiSuccess = true)
}

/**
 * The push-permission prompt for a returning (cancelled) member. The prompt's screen (the root's
 * push onboarding) is not in the build yet, so nothing is started from here.
 */
suspend fun pushPermissionCoroutine(component: SignInRootComponent2) = Unit
