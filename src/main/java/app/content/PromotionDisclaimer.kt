/*
 * Keeps a promotion's headline, detail text and disclaimer, all of them nullable.
 */
package app.content

data class PromotionDisclaimer(
	val promotionHeadline: String?,
	val detail: String?,
	val disclaimer: Disclaimer5?
) {
	override fun toString(): String =
		"Promotion(promotionHeadline=$promotionHeadline, detail=$detail, disclaimer=$disclaimer)"
}
