package app.detailview

import app.product.ProductDetails

/** The tracker's report of the products a detail page shows. */
class ProductDetailView {
    val products = mutableListOf<ProductDetails>()

    fun addProducts(details: Array<ProductDetails>) {
        products.addAll(details)
    }
}
