/*
 * Relays each event from the service to onServiceEvent and throws unless checkoutService is a
 * CheckoutServiceImpl.
 */
package app.checkout2

import app.service.CheckoutServiceImpl

internal suspend fun CheckoutHostComponent.observeServiceEvents() {
    (checkoutService as CheckoutServiceImpl).events.collect { event -> onServiceEvent(event) }
}
