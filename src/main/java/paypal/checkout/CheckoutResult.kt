package paypal.checkout

/** The outcome of a web checkout as the confirmation launcher hands it on: [CheckoutSuccess] or [CheckoutFailure]. */
interface CheckoutResult
