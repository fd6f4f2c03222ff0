/*
 * Collects one flow for a PageReferenceAdapter, with kind choosing how each value is handled. Kind
 * 0 writes an auth state, 1 sets isActive, 2 opens payment options for a non-null status, 3
 * reapplies the selected shipping method to the basket's shipment, and any other kind checks a
 * basket against the gift-card setting. Each value is cast unchecked to the type its kind expects.
 */
package app.checkout2

import app.auth.model.AuthState
import app.basket.model.Basket
import app.basket.model.PaymentStatus
import app.checkout.shippingmethod.ShippingMethodsResult
import app.checkout4.CheckoutRepository
import app.session.AuthStateUpdate
import app.support.TextLayoutUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class ViewModelEventCollector(val owner: PageReferenceAdapter, val kind: Int) : FlowCollector<Any?> {

    /**
     * Applies only to baskets with gift or flagged items; it waits for the first gift-card
     * purchase setting and calls fallback when that setting is false.
     */
    suspend fun runIfEnabled(basket: Basket) {
        if (!basket.hasGiftOrFlaggedItems()) {
            return
        }
        // first() suspends until the setting emits once.
        val enabled = owner.siteConfigRepository.value.observeGiftCardPurchases().first()
        if (!enabled) {
            owner.fallback.invoke()
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val authState = value as AuthState
                TextLayoutUtils.updateState(owner.authState, AuthStateUpdate(authState, 6))
            }
            1 -> {
                owner.isActive = value as Boolean
            }
            2 -> {
                // Every known payment status leads to the payment options.
                val status = value as PaymentStatus?
                if (status != null) {
                    owner.openPaymentOptions()
                }
            }
            3 -> {
                val result = value as ShippingMethodsResult?
                if (result != null && !result.methods.isEmpty()) {
                    // Needs non-empty methods, a basket and a shipment; when any of them is
                    // missing, nothing happens.
                    val basket = (owner.checkoutRepository() as CheckoutRepository).basket.value as Basket?
                    if (basket != null) {
                        val shipment = basket.shipment()
                        if (shipment != null) {
                            val shipmentId = shipment.id
                            val shippingMethodId = (owner.checkoutRepository() as CheckoutRepository).selectedShippingMethodId()
                            (owner.checkoutRepository() as CheckoutRepository).updateShipment(basket.id, shipmentId, shippingMethodId)
                        }
                    }
                }
            }
            else -> runIfEnabled(value as Basket)
        }
    }
}
