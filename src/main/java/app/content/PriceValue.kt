/*
 * Holds a single nullable Double price value, printed under the Price label.
 */
package app.content

data class PriceValue(
    val value: Double?
) {
    override fun toString(): String = "Price(value=${value})"
}
