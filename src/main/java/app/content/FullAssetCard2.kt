/*
 * Has the same card shape as FullAssetCard1 but without the ids and with other referenced types.
 * Every field may be null, and toString uses the label OnFullAssetCard.
 */
package app.content

data class FullAssetCard2(
	val mediaType: MediaType5?,
	val link: InternalLinks2?,
	val productListPage: ProductListPageRef?,
	val images: NavImage?,
	val videos: Videos3?,
	val colorData: ColorDetails?
) {
	override fun toString(): String =
		"OnFullAssetCard(mediaType=$mediaType, link=$link, productListPage=$productListPage, images=$images, videos=$videos, colorData=$colorData)"
}
