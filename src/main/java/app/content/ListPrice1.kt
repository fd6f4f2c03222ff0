/*
 * Wraps a single nullable list price held as a Double.
 */
package app.content

data class ListPrice1(
    val value: Double?
)
