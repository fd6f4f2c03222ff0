/*
 * Checkout event carrying a CheckoutPageComponent, read through the orderState field.
 */
package app.checkout2;

public final class OrderCheckoutEvent extends CheckoutEvent {
    public final CheckoutPageComponent orderState;

    public OrderCheckoutEvent(CheckoutPageComponent checkoutPageComponent) {
        this.orderState = checkoutPageComponent;
    }
}
