/*
 * Immutable price record holding dollar, cent and plain values plus form and currency, all
 * nullable.
 */
package app.content

data class Price7(
    val dollarPrice: Double?,
    val centPrice: Double?,
    val value: Double?,
    val form: String?,
    val currency: String?
) {
    override fun toString(): String =
        "Price1(dollarPrice=$dollarPrice, centPrice=$centPrice, value=$value, form=$form, currency=$currency)"
}
