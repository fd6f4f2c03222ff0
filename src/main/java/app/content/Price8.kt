/*
 * Holds optional price amounts plus their form and currency, all nullable.
 */
package app.content

data class Price8(
    val dollarPrice: Double?,
    val centPrice: Double?,
    val value: Double?,
    val form: String?,
    val currency: String?
) {
    /**
     * Prints all five fields, and null values appear as the text null.
     */
    override fun toString(): String =
        "Price(dollarPrice=$dollarPrice, centPrice=$centPrice, value=$value, form=$form, currency=$currency)"
}
