/*
 * Checkout event holding one ShippingAddressComponent as its shipping value, set once at
 * construction.
 */
package app.checkout2;

public final class ShippingResultEvent extends CheckoutEvent {
    public final ShippingAddressComponent shipping;

    public ShippingResultEvent(ShippingAddressComponent item) {
        this.shipping = item;
    }
}
