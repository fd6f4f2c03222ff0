package app.checkout2

/** A screen of the checkout's stack (the checkout itself is its [PaymentResultEvent]). */
sealed class ICheckoutChildComponent {
    /** The shipping address form, opened from the checkout. */
    class ShippingAddressForm(val component: AccountComponent) : ICheckoutChildComponent()

    /** The pickup contact form, opened from the checkout's pickup contact. */
    class PickupContactForm(val component: CheckoutComponent2) : ICheckoutChildComponent()
}
