package app.checkout2

/**
 * Collects PayPal smart button updates from the site config repository.
 */
internal suspend fun CheckoutRootComponent.collectCheckoutState() {
    // Each emitted value is received and ignored; collection suspends until the flow completes.
    siteConfigRepository.value.enablePayPalSmartButton().collect { value ->
    }
}
