/*
 * Checkout event that wraps a PaymentsSummaryComponent, exposed as cartState so handlers can reach
 * it.
 */
package app.checkout2;

public final class CartCheckoutEvent extends CheckoutEvent {
    public final PaymentsSummaryComponent cartState;

    public CartCheckoutEvent(PaymentsSummaryComponent paymentsSummaryComponent) {
        this.cartState = paymentsSummaryComponent;
    }
}
