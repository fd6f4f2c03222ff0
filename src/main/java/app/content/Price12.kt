/*
 * Pairs a nullable numeric price with its formatted text, and prints under the label Price1.
 */
package app.content

data class Price12(
    val value: Double?,
    val formattedValue: String?
) {
    override fun toString(): String = "Price1(value=$value, formattedValue=$formattedValue)"
}
