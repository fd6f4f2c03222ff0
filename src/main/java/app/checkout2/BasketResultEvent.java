/*
 * Checkout event holding one RootComponentWrapper basket, set once in the constructor.
 */
package app.checkout2;

import app.flow.RootComponentWrapper;

public final class BasketResultEvent extends CheckoutEvent {
    public final RootComponentWrapper basket;

    public BasketResultEvent(RootComponentWrapper item) {
        this.basket = item;
    }
}
