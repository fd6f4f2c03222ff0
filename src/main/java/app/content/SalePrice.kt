/*
 * Wraps one nullable Double sale price, so equality compares just that value.
 */
package app.content

data class SalePrice(
    val value: Double?
)
