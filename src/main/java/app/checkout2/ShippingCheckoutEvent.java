/*
 * Checkout event carrying a PickUpLocationComponent, which consumers read from the shippingState
 * field.
 */
package app.checkout2;

public final class ShippingCheckoutEvent extends CheckoutEvent {
    public final PickUpLocationComponent shippingState;

    public ShippingCheckoutEvent(PickUpLocationComponent pickUpLocationComponent) {
        this.shippingState = pickUpLocationComponent;
    }
}
