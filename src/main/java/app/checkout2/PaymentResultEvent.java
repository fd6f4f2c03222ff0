/*
 * Checkout event holding one CheckoutComponent as its result, never reassigned.
 */
package app.checkout2;

public final class PaymentResultEvent extends CheckoutEvent {
    public final CheckoutComponent result;

    public PaymentResultEvent(CheckoutComponent item) {
        this.result = item;
    }
}
