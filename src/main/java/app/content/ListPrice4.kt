/*
 * Wraps one optional Price5 value as a list price.
 */
package app.content

data class ListPrice4(
    val price: Price5?
) {
    override fun toString(): String = "ListPrice(price=$price)"
}
