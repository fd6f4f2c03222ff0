package app.checkout2

/** A screen of the checkout's stack (the checkout itself is its [PaymentResultEvent]). */
sealed class ICheckoutChildComponent {
    /** The shipping address form, opened from the checkout. */
    class ShippingAddressForm(val component: AccountComponent) : ICheckoutChildComponent()
}
