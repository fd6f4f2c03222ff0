/*
 * Collects a story's text fields, an image list, an optional carousel, a button and a list page.
 * Every field except images may be null. Equality compares the two lists element by element, and
 * toString uses the label OnStoryComponent.
 */
package app.content

data class StoryComponent(
	val uid: String?,
	val contentTypeUid: String?,
	val locale: String?,
	val title: String?,
	val body: String?,
	val headline: String?,
	val images: ArrayList<*>,
	val recommendationCarousel: List<*>?,
	val button: LinkButton?,
	val productListPage: ProductListPage2?
) {
	override fun toString(): String =
		"OnStoryComponent(uid=$uid, contentTypeUid=$contentTypeUid, locale=$locale, title=$title, body=$body, headline=$headline, images=$images, recommendationCarousel=$recommendationCarousel, button=$button, productListPage=$productListPage)"
}
