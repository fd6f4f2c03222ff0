/*
 * Checkout event wrapping a CheckoutRootComponent, exposed to consumers as storeState.
 */
package app.checkout2;

public final class StoreCheckoutEvent extends CheckoutEvent {
    public final CheckoutRootComponent storeState;

    public StoreCheckoutEvent(CheckoutRootComponent checkoutRootComponent) {
        this.storeState = checkoutRootComponent;
    }
}
