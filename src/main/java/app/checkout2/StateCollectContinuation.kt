/*
 * Forwards each repository event, together with the given payment session, to onRepositoryEvent,
 * and the Nothing return type means it never returns normally.
 */
package app.checkout2

import app.payment.PaymentSession

internal suspend fun CheckoutComponent.collectRepositoryEvents(paymentSession: PaymentSession): Nothing {
    checkoutRepository.eventFlow.collect { event -> onRepositoryEvent(event, paymentSession) }
}
