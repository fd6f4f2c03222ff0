package app.checkout2

/**
 * Collects PayPal Pay Later updates from the site config repository.
 */
internal suspend fun CheckoutRootComponent.collectStates() {
    // Pay Later values are received but discarded; this suspends for the life of the flow.
    siteConfigRepository.value.enablePayPalPayLater().collect { value ->
    }
}
