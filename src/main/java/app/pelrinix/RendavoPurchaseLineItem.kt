/*
 * Holds one purchase line: an integer quantity plus sku and value strings.
 */
package app.pelrinix

data class RendavoPurchaseLineItem(
    val quantity: Int,
    val sku: String,
    val value: String
)
