/*
 * Checkout event that wraps a ScreenComponentDelegate, which consumers read through the
 * paymentState field.
 */
package app.checkout2;

public final class PaymentCheckoutEvent extends CheckoutEvent {
    public final ScreenComponentDelegate paymentState;

    public PaymentCheckoutEvent(ScreenComponentDelegate screenComponentDelegate) {
        this.paymentState = screenComponentDelegate;
    }
}
