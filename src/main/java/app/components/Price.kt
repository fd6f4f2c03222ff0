/*
 * Holds one price as dollar, cent and value amounts plus form and currency strings.
 */
package app.components

data class Price(
    val dollarPrice: Double,
    val centPrice: Double,
    val value: Double,
    val form: String,
    val currency: String,
)
