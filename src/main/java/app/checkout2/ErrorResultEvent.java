/*
 * Checkout event holding one CheckoutPageComponent as its error, never reassigned.
 */
package app.checkout2;

public final class ErrorResultEvent extends CheckoutEvent {
    public final CheckoutPageComponent error;

    public ErrorResultEvent(CheckoutPageComponent item) {
        this.error = item;
    }
}
