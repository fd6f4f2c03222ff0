/*
 * Checkout event holding one OrderConfirmationComponent as its contact, set once at construction.
 */
package app.checkout2;

public final class ContactResultEvent extends CheckoutEvent {
    public final OrderConfirmationComponent contact;

    public ContactResultEvent(OrderConfirmationComponent item) {
        this.contact = item;
    }
}
