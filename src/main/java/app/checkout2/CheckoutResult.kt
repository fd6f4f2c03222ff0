package app.checkout2

/**
 * Common base type for the checkout result variants: what the payment call gave ([value]), whether it went
 * through ([result]) and, for an error, its [throwable]. Kotlin, since its Kotlin variant [ErrorState2]
 * overrides these (Kotlin properties can't override Java getters); the first commit's Java form,
 * CheckoutResult.java, is listed as a repeat of this one.
 */
abstract class CheckoutResult {
    abstract val throwable: Throwable?
    abstract val value: String
    abstract val result: Boolean
}
