/*
 * Wraps a single optional sale price value as a Double.
 */
package app.content

data class SalePrice4(
    val value: Double?
)
