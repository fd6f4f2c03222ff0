/*
 * Groups an optional call-to-action label with optional internal and external link targets.
 */
package app.content

data class FullAsset(
	val ctaLabel: String?,
	val internalLink: InternalLink?,
	val externalLink: ExternalLink5?
) {
	override fun toString(): String =
		"FullAssest(ctaLabel=$ctaLabel, internalLink=$internalLink, externalLink=$externalLink)"
}
