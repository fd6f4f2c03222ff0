/*
 * Holds a product's id, name and type, plus an image that may be null.
 */
package app.catalog

import app.components.BffImageData

data class ProductSuggestion(
    val productId: String,
    val name: String,
    val productType: String,
    val image: BffImageData?
)
