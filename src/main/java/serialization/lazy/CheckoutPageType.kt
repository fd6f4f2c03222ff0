package serialization.lazy

/** Where the checkout's shipping method step is opened from: added to the steps, or from the review. */
enum class CheckoutPageType { Add, Review }
