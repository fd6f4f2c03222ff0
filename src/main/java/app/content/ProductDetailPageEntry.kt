/*
 * Pairs a required type-name string with a nullable OnProductDetailPage payload.
 */
package app.content

data class ProductDetailPageEntry(
    val __typename: String,
    val onProductDetailPage: OnProductDetailPage?
)
