/*
 * Groups a nullable call-to-action label with optional link targets and a product list page.
 */
package app.content

data class FullAssest(
    val ctaLabel: String?,
    val internalLink: InternalLink4?,
    val externalLink: ExternalLink4?,
    val link: Link8?,
    val productListPage: ProductListPage6?
)
