package app.checkout2

/**
 * Clears the loaded payment instruments and restarts checkout.
 */
internal suspend fun CheckoutRootComponent.resetCheckoutState() {
    // Empties the instrument list before restarting, so the restart never sees stale cards.
    paymentInstrumentsState.value = PaymentInstrumentsLoaded(emptyList())
    restartCheckout()
}
