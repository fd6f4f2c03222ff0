/*
 * Holds nullable dollar, cent and total price numbers together with form and currency text.
 */
package app.content

data class Price23(
    val dollarPrice: Double?,
    val centPrice: Double?,
    val value: Double?,
    val form: String?,
    val currency: String?
) {
    /**
     * Printed output is labelled Price2.
     */
    override fun toString(): String =
        "Price2(dollarPrice=$dollarPrice, centPrice=$centPrice, value=$value, form=$form, currency=$currency)"
}
