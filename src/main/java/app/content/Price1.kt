/*
 * Price holding only a raw numeric value, which may be null.
 */
package app.content

data class Price1(
    val value: Double?
)
