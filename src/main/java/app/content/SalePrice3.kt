/*
 * Holds a numeric sale price and its formatted text, both nullable.
 */
package app.content

data class SalePrice3 private constructor(
    val value: Double?,
    val formattedValue: String?,
) {
    /**
     * Public constructor takes formattedValue first and swaps it into the private primary order.
     */
    constructor(formattedValue: String?, value: Double?) : this(value, formattedValue)

    override fun toString(): String = "SalePrice(value=$value, formattedValue=$formattedValue)"
}
