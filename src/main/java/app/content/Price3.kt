/*
 * Holds the optional price fields dollarPrice, centPrice, value, form and currency, printed under
 * the label Price.
 */
package app.content

data class Price3(
    val dollarPrice: Double?,
    val centPrice: Double?,
    val value: Double?,
    val form: String?,
    val currency: String?
) {
    override fun toString(): String =
        "Price(dollarPrice=$dollarPrice, centPrice=$centPrice, value=$value, form=$form, currency=$currency)"
}
