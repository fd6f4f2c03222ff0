/*
 * Checkout event holding one GiftMessageComponent as its delivery, set once at construction.
 */
package app.checkout2;

public final class DeliveryResultEvent extends CheckoutEvent {
    public final GiftMessageComponent delivery;

    public DeliveryResultEvent(GiftMessageComponent item) {
        this.delivery = item;
    }
}
