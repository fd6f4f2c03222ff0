/*
 * Pairs a label's display text with its ProductLabelType.
 */
package app.modal

data class ProductLabel(
    val labelText: String,
    val labelType: ProductLabelType,
)
