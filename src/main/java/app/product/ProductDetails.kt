package app.product

/** A product of the tracker's detail view report, and who names it. */
class ProductDetails {
    var product: String? = null
    var productIdProvider: String? = null
}
