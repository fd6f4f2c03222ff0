/*
 * Data holder for a card whose uid and contentTypeUid are required while media, images, videos,
 * color, link and product-list-page references are optional.
 */
package app.content

data class FullAssetCard(
    val uid: String,
    val contentTypeUid: String,
    val mediaType: MediaType1?,
    val images: NavImageHolder2?,
    val videos: VideoContainer?,
    val colorData: ColorData2?,
    val link: Link22?,
    val productListPage: ProductListPage22?,
) {
    /**
     * Label reads OnFullAssetCard1, not the class name.
     */
    override fun toString(): String =
        "OnFullAssetCard1(uid=$uid, contentTypeUid=$contentTypeUid, mediaType=$mediaType, images=$images" +
            ", videos=$videos, colorData=$colorData, link=$link, productListPage=$productListPage)"
}
