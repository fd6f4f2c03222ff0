package app.checkout2

/** A screen of the checkout's stack. */
sealed class ICheckoutChildComponent {
    /** The checkout's summary of the basket, where it starts. */
    class Checkout(val component: CheckoutComponent) : ICheckoutChildComponent()

    /** The shipping address form, opened from the checkout. */
    class ShippingAddressForm(val component: AccountComponent) : ICheckoutChildComponent()
}
