/*
 * Holds an optional call-to-action label, three nullable link fields and a list page, with the
 * generated toString.
 */
package app.content

data class FullBleed(
	val ctaLabel: String?,
	val internalLink: InternalLinkVariant?,
	val externalLink: ExternalLink3?,
	val link: Link7?,
	val productListPage: ProductListPage13?
)
