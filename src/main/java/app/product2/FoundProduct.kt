package app.product2

/** The product search successfully found a product - [productId] is that product. */
data class FoundProduct(
    val productId: String,
): ProductLookupResult()
