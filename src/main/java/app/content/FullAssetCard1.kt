/*
 * Groups a card's required uid and content type id with optional media type, link, list page,
 * images, videos and color data. Construction fails at compile time without both ids, and toString
 * uses the label OnFullAssetCard1.
 */
package app.content

data class FullAssetCard1(
	val uid: String,
	val contentTypeUid: String,
	val mediaType: MediaType4?,
	val link: Link42?,
	val productListPage: ProductListPage32?,
	val images: NavImageHolder1?,
	val videos: Videos1?,
	val colorData: ColorData33?
) {
	override fun toString(): String =
		"OnFullAssetCard1(uid=$uid, contentTypeUid=$contentTypeUid, mediaType=$mediaType, link=$link, productListPage=$productListPage, images=$images, videos=$videos, colorData=$colorData)"
}
