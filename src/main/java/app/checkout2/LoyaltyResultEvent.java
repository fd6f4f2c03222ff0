package app.checkout2;

/**
 * Wraps a BillingAddressComponent as a checkout event.
 */
public final class LoyaltyResultEvent extends CheckoutEvent {
    public final BillingAddressComponent event;

    public LoyaltyResultEvent(BillingAddressComponent item) {
        this.event = item;
    }
}
