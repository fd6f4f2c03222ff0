/*
 * Pairs a variant's name with the URL of its image.
 */
package app.listing2

data class StyleVariants(
    val variantName: String,
    val variantImageUrl: String
)
