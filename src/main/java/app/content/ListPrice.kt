/*
 * Holds one nullable Double price, with the generated equality, copy and toString.
 */
package app.content

data class ListPrice(
    val price: Double?
)
