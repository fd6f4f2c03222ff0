/*
 * Checkout event holding one DataBridge as its price, set once at construction.
 */
package app.checkout2;

import app.auth.DataBridge;

public final class PriceResultEvent extends CheckoutEvent {
    public final DataBridge price;

    public PriceResultEvent(DataBridge item) {
        this.price = item;
    }
}
